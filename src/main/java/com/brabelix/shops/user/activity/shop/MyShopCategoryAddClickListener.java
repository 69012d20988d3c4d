/*
 * Handles taps on the add-category screen. The back button closes the activity, and the picture
 * button opens SelectPicActivity for a result. The submit button copies the name field into the
 * activity and calls submit only when a photo path is set and the trimmed name has one to five
 * characters; otherwise a toast gives the reason.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.SelectPicActivity;

class MyShopCategoryAddClickListener implements View.OnClickListener{
	
	final MyShopCategoryAddActivity activity;
	
	MyShopCategoryAddClickListener(MyShopCategoryAddActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
			case R.id.myshop_add_category_back_btn:
				activity.finish();
				break;
			case R.id.myshop_category_add_pic:
				//调用相册
				Intent intent = new Intent(activity, SelectPicActivity.class);
				// Request code 6 is the value the activity's result callback receives for this
				// picture pick.
				activity.startActivityForResult(intent, 6);
				break;
			case R.id.myshop_category_add_submit:
				// moduleName is stored before the checks run, so it changes even when the submit
				// is rejected.
				activity.moduleName = activity.moduleNameEdit.getText().toString();
				if(activity.photoPath == null){
					Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
				}else if(activity.moduleName.trim().length()<=0){
					Toast.makeText(activity, "分类名不合格", Toast.LENGTH_SHORT).show();
				}else if(activity.moduleName.trim().length()>5){
					Toast.makeText(activity, "分类名称太长", Toast.LENGTH_SHORT).show();
				}else{
					
					activity.submit();
				}
				break;
		
		}
	
	}

}
