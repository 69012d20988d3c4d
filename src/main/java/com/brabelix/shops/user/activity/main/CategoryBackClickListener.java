/*
 * Back button for CatetoryClassifyActivity: returns result code 0 (RESULT_CANCELED) with the
 * activity's own starting intent, then finishes it.
 */
package com.brabelix.shops.user.activity.main;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener
{
	final CatetoryClassifyActivity activity;

	CategoryBackClickListener (CatetoryClassifyActivity catetoryClassifyActivity)
	{
		this.activity = catetoryClassifyActivity;
	}

	public void onClick (View view)
	{
		this.activity.setResult(0, this.activity.getIntent());
		this.activity.finish();
	}
}
