/*
 * Opens BlankActivity with the title and content of a tapped system-list row; rows of any type
 * other than "system" are ignored.
 */
package com.brabelix.shops.user.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SystemItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyNewsActivity activity;
	
	SystemItemClickListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 1 maps to systemItems index 0, since the list position runs one ahead.
		Bundle itemSelected = (Bundle) activity.systemItems.get(position-1);
		String type = itemSelected.getString("type");
		if (type.equals("system")) {
			Intent it = new Intent();
			it.setClass(activity,BlankActivity.class);
			it.putExtra("title", itemSelected.getString("title"));
			it.putExtra("content", itemSelected.getString("content"));
			activity.startActivity(it);
		} 
	

	}

}
