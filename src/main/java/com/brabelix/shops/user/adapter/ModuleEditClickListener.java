/*
 * Opens MyShopCategoryUpdateActivity for one module, passing that module's Bundle under the
 * "bundle" extra.
 */
package com.brabelix.shops.user.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabelix.shops.user.activity.shop.MyShopCategoryUpdateActivity;

class ModuleEditClickListener implements View.OnClickListener {

	final ModuleAdapter adapter;
	private final Bundle bundle;
	
	ModuleEditClickListener(ModuleAdapter adapter, Bundle bundle) {
		super();
		this.adapter = adapter;
		this.bundle = bundle;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, MyShopCategoryUpdateActivity.class);
		intent.putExtra("bundle", bundle);
		// Started from adapter.context; outside an Activity context, Android needs the new-task
		// flag to start an activity.
		adapter.context.startActivity(intent);
	}

}
