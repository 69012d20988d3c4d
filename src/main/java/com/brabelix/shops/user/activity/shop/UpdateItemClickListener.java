/*
 * Click handler for the shop field edit screen: back cancels with result 0, while save trims the
 * input, rejects an empty value with a toast, and otherwise stores it in updateValue, shows a
 * loading dialog and runs updateRunnable on a new thread.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class UpdateItemClickListener implements View.OnClickListener{
	final ShopItemUpdateActivity activity;

	UpdateItemClickListener(ShopItemUpdateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	     switch (view.getId()) {
			case R.id.shop_item_update_back_btn://返回修改界面
				activity.setResult(0,activity.getIntent());
				activity.finish();
				break;
			case R.id.shop_item_update_save:// 保存修改内容
				activity.updateValue=activity.inputEdit.getText().toString().trim();
				// Whitespace-only input trims to an empty string and is rejected here.
				if(activity.updateValue==null || activity.updateValue.equals("")){
					Toast.makeText(activity, "修改内容不能为空", Toast.LENGTH_SHORT).show();
				}else{
					// UpdateItemHandler dismisses this dialog, so it has to exist before the
					// worker thread can report back.
					activity.loadingDialog = new LoadingDialog().create(activity, "");
					activity.loadingDialog.show();
					//开启子线程执行网络操作
					new Thread(activity.updateRunnable).start();
				}
				break;
			default:
				break;
			}
	}
}
