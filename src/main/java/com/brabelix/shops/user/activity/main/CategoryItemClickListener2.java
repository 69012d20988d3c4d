/*
 * Opens HomeCategoryActivity for the tapped category, passing categoryNames[position] as
 * base_name. Before that, each tap rereads the application's located state into the activity's
 * isLocated field.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brabelix.shops.user.activity.home.HomeCategoryActivity;

class CategoryItemClickListener2 implements AdapterView.OnItemClickListener
{
	final CatetoryClassifyActivity activity;

	CategoryItemClickListener2 (CatetoryClassifyActivity catetoryClassifyActivity)
	{
		this.activity = catetoryClassifyActivity;
	}

	public void onItemClick (AdapterView parent, View view, int position, long id)
	{
		// Rereading on each tap lets a location fix that arrives after the screen opened take
		// effect at once.
		this.activity.isLocated = this.activity.application.isLocated();
		// While isLocated is false, taps are refused with a short toast.
		if (!this.activity.isLocated)
			Toast.makeText(this.activity, "亲，还未定位哦", 0).show();
		else
		{
			Intent intent = new Intent();
			intent.setClass(this.activity, HomeCategoryActivity.class);
			intent.putExtra("base_name", this.activity.categoryNames[position]);
			this.activity.startActivity(intent);
		}
	}
}
