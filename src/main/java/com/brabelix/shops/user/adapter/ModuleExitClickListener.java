/*
 * Opens ExitActivity for one module, passing flag 2, the module's Bundle and its list position as
 * extras.
 */
package com.brabelix.shops.user.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabelix.shops.user.activity.main.ExitActivity;

class ModuleExitClickListener implements View.OnClickListener {
	final ModuleAdapter adapter;
	private final Bundle bundle;
	private final int position;
	
	ModuleExitClickListener(ModuleAdapter adapter, Bundle bundle, int i) {
		super();
		this.adapter = adapter;
		this.bundle = bundle;
		// The position is the one captured when getView bound this row.
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, ExitActivity.class);
		intent.putExtra("flag", 2); // 退出模块
		intent.putExtra("bundle", bundle);
		intent.putExtra("position", position);
		// Started with startActivity, so no result comes back to this adapter.
		adapter.context.startActivity(intent);
	}

}
