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
		// The fragment's located field is refreshed from the helper on every click, so a later fix
		// is picked up without reopening the screen.
		categoryActivity.located = categoryActivity.locationHelper.isLocated();
		if(!categoryActivity.located) 
			Toast.makeText(categoryActivity.context, "亲，还未定位哦", Toast.LENGTH_SHORT).show();
		else {
			Intent intent = new Intent();
			intent.setClass(categoryActivity.context, HomeCategoryActivity.class);
			// Position is used as the index with no header offset, so categoryNames must be in the
			// same order as the adapter rows.
			intent.putExtra("base_name", categoryActivity.categoryNames[position]);
			categoryActivity.openActivity(intent);
		}
	}

}
