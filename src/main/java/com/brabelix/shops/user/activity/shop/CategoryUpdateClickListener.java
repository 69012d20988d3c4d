/*
 * Handles the edit-category screen's buttons. Back closes the screen without setting a result, the
 * picture button opens the picker with request code 6, and submit checks the category name before
 * calling the activity's submit.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.SelectPicActivity;

class CategoryUpdateClickListener implements View.OnClickListener {

	final MyShopCategoryUpdateActivity activity;

	CategoryUpdateClickListener(MyShopCategoryUpdateActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.myshop_update_category_back_btn:
			activity.finish();
			break;
		case R.id.myshop_category_update_pic:
			i = new Intent(activity, SelectPicActivity.class);
			activity.startActivityForResult(i, 6);
			break;
		case R.id.myshop_category_update_submit:
			activity.moduleName = activity.moduleNameEdit.getText().toString();
			// Length is checked on the trimmed text, but the untrimmed text is what gets kept. "
			// 水果 " passes as 2 characters, while a 6-character name is rejected as too long.
			if (activity.moduleName.trim().length() <= 0) {
				Toast.makeText(activity, "分类名不合格", Toast.LENGTH_SHORT).show();
			} else if (activity.moduleName.trim().length() > 5) {
				Toast.makeText(activity, "分类名称太长", Toast.LENGTH_SHORT).show();
			} else {
				activity.submit();
			}
			break;
		default:
			break;
		}
	}

}
