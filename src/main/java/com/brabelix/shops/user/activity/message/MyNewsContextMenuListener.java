/*
 * Builds the long-press menu for the message lists with one title and one delete entry; that
 * entry's item id is activity.pageSize, so selection handling must match that id.
 */
package com.brabelix.shops.user.activity.message;

import android.view.ContextMenu;
import android.view.View;

class MyNewsContextMenuListener implements View.OnCreateContextMenuListener {
	
	final MyNewsActivity activity;
	
	MyNewsContextMenuListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("执行操作");
		menu.add(0, activity.pageSize, 0, "删除");
	}

}
