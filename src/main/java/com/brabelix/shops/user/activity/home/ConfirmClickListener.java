/*
 * On a click, returns MapSOSOActivity's own launching intent as its result with code 257, then
 * finishes that activity.
 */
package com.brabelix.shops.user.activity.home;

import android.view.View;

class ConfirmClickListener
	implements android.view.View.OnClickListener
{

	final MapSOSOActivity activity;

	ConfirmClickListener(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void onClick(View v)
	{
		activity.setResult(257, activity.getIntent());
		activity.finish();
	}
}
