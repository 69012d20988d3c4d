/*
 * Click handler that holds a HomeCategoryActivity; its switch on the view id has only a default
 * branch, so every click returns without doing anything.
 */
package com.brabelix.shops.user.activity.home;

import android.view.View;

class CategoryClickListener
	implements android.view.View.OnClickListener
{

	final HomeCategoryActivity activity;

	CategoryClickListener(HomeCategoryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		default:
			return;
		}
	}
}
