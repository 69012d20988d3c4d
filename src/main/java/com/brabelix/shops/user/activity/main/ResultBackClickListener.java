/*
 * Back button for SubAreaResultActivity: returns result code 0 (RESULT_CANCELED) with its starting
 * intent and finishes the activity.
 */
package com.brabelix.shops.user.activity.main;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener
{
	final SubAreaResultActivity activity;

	ResultBackClickListener (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	public void onClick (View view)
	{
		this.activity.setResult(0, this.activity.getIntent());
		this.activity.finish();
	}
}
