/*
 * Routes the three buttons of the add-commodity screen. Back cancels and closes the screen. The
 * picture button opens a picker for a result. Submit copies the trimmed form text into the
 * activity's fields and runs its validateInput check; if that passes, it posts message 1 to the
 * activity's uiHandler so the upload carries on there.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.SelectPicActivity;

/**
 * 按钮点击事件
 */
class AddCommodityClickListener implements View.OnClickListener {

	final AddCommodityActivity activity;
	AddCommodityClickListener(AddCommodityActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_add_commodity_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		case R.id.add_commodity_pic_btn:
			Intent i = new Intent(activity, SelectPicActivity.class);
			// Request code 3 is the code the activity's onActivityResult receives when the picker
			// returns.
			activity.startActivityForResult(i, 3);
			break;
		case R.id.add_commodity_sub:
			activity.name = activity.nameEdit.getText().toString().trim();
			activity.introduce = activity.introEdit.getText().toString().trim();
			activity.price = activity.priceEdit.getText().toString().trim();
			activity.inventory = activity.inventoryEdit.getText().toString().trim();
			activity.imagePath = activity.photoPathEdit.getText().toString().trim();
			if (activity.validateInput(activity.name, activity.introduce, activity.price, activity.inventory, activity.imagePath, activity.shopId)) {
				if (activity.imagePath != null) {
					activity.uiHandler.sendEmptyMessage(1);
				} else {
					Toast.makeText(activity, "上传的文件路径出错", 1).show();
				}
			}
			break;
		default:
			break;
		}
	}

}
