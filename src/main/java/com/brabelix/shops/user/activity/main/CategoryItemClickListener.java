package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brabelix.shops.user.activity.home.HomeCategoryActivity;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryFragment categoryActivity;
	
	CategoryItemClickListener(CategoryFragment categoryActivity) {
		super();
		this.categoryActivity = categoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The fragment's locationReady field is refreshed from the application on every click, so a
		// later fix is picked up without reopening the screen.
		categoryActivity.locationReady = categoryActivity.app.isLocated();
		if(!categoryActivity.locationReady) 
			Toast.makeText(categoryActivity.activity, "亲，还未定位哦", Toast.LENGTH_SHORT).show();
		else {
			Intent intent = new Intent();
			intent.setClass(categoryActivity.activity, HomeCategoryActivity.class);
			// Position is used as the index with no header offset, so names must be in the
			// same order as the adapter rows.
			intent.putExtra("base_name", categoryActivity.names[position]);
			categoryActivity.startActivity(intent);
		}
	}

}
