/*
 * Returns the tapped category to the screen that opened the choice list, as base_id and base_name
 * extras.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.model.Category;

class ChooseItemClickListener implements AdapterView.OnItemClickListener{

	final CreateShopChooseListActivity activity;
	
	ChooseItemClickListener(CreateShopChooseListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		// The tapped position is lowered by one before indexing shops.
		Category category=(Category) activity.shops.get(index-1);
		if(category!=null){
			activity.intent.putExtra("base_id", category.getBaseId());
			activity.intent.putExtra("base_name", category.getName());
			// The result code mirrors the request code CreateShopClickListener used: 272 when
			// baseId is 0, 528 otherwise.
			if(activity.baseId==0){
				activity.setResult(272, activity.intent);
			}else{
				activity.setResult(528, activity.intent);
			}
			activity.finish();
		}
	}
	
}
