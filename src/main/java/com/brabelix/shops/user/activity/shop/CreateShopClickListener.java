/*
 * Routes each tap on the create-shop screen. The picture views start the picker, and the two
 * category rows open CreateShopChooseListActivity for a result. The next button checks the values
 * the watchers stored and then asks CreateShopHandler to upload; back finishes the activity.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.CheckUtil;
import com.brabelix.shops.user.util.SelectPicActivity;

class CreateShopClickListener implements View.OnClickListener {

	final CreateShopActivity activity;

	CreateShopClickListener(CreateShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.create_shop_activity_shopPic1: case R.id.create_shop_activity_shopPic2: case R.id.create_shop_cover_text: // 添加封面图片
			Intent picIntent = new Intent(activity, SelectPicActivity.class);
			// Request code 6 identifies the picker's result when it comes back to the activity.
			activity.startActivityForResult(picIntent, 6);
			break;
		case R.id.create_shop_child_category: // 选择二级分类
			activity.intent.setClass(activity, CreateShopChooseListActivity.class);
			// The current baseId is passed along with request code 528, which pairs with the 528
			// result ChooseItemClickListener sets when baseId is non-zero.
			activity.intent.putExtra("base_id", activity.baseId);
			activity.startActivityForResult(activity.intent, 528);
			break;
		case R.id.create_shop_parent_category:// 选择基础分类
			// Resetting baseId to 0 selects the 272 path, and clearing baseChanged means the
			// create check below stops at the category toast until a new choice sets it again.
			activity.baseId = 0;
			activity.baseChanged = false;
			activity.intent.setClass(activity, CreateShopChooseListActivity.class);
			activity.intent.putExtra("base_id", activity.baseId);
			activity.startActivityForResult(activity.intent, 272);
			break;
		case R.id.create_shop_activity_nextBtn: // 创建
			// Checks run in order, and each failure shows one toast and breaks out of the switch,
			// so only the first problem is reported. For example, a 31-character shopName stops at
			// the name check even if the phone is also invalid.
			boolean baseFlag = activity.baseChanged;
			// 判断基础分类是否选择
			if (!baseFlag) {
				Toast.makeText(activity, "请选择分类", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断封面是否设置
			if (activity.coverPath == null) {
				Toast.makeText(activity, "请选择一张照片", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断名称是否正确命名
			if (activity.shopName == null || activity.shopName.length() > 30) {
				Toast.makeText(activity, "店名不合格", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断店铺地址是否正确命名
			if (activity.shopAddress == null || activity.shopAddress.length() > 100) {
				Toast.makeText(activity, "地址不合格", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断联系人命名是否合理
			if (activity.shopContact == null || activity.shopContact.length() > 10) {
				Toast.makeText(activity, "联系人不合格", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断电话号码是否合理
			if (activity.shopMobile == null || !CheckUtil.isMobileNumber(activity.shopMobile)) {
				Toast.makeText(activity, "号码不合格", Toast.LENGTH_LONG).show();
				break;
			}
			// 判断店铺简介是否合理
			if (activity.shopNote == null || activity.shopNote.length() > 2000) {
				Toast.makeText(activity, "介绍不合格", Toast.LENGTH_LONG).show();
				break;
			}
			// 上传店铺
			activity.handler.sendEmptyMessage(CreateShopHandler.CREATE_SHOP);
			break;
		case R.id.create_shop_back_btn:
			activity.finish();
			break;
		}

	}

}
