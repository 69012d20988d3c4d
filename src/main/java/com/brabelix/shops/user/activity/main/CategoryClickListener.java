/*
 * Opens the category listing screen for one of the home page's category buttons, but only while
 * the app reports a network connection. The clicked view's id picks a fixed Chinese category name,
 * which goes to HomeCategoryActivity as the "base_name" extra. Otherwise a short toast asks the
 * user to connect first.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeCategoryActivity;

/**
 * 分类按钮点击事件
 * 
 */
class CategoryClickListener implements View.OnClickListener {

	/**
	 * Controller whose fields this listener reads and writes; it supplies the app, the context
	 * activity and the connectivity flag.
	 */
	final MainController mainActivity;

	CategoryClickListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		// The connectivity result is written back into locationEnabled on every click, so other
		// code reading that field sees the latest check.
		mainActivity.locationEnabled = mainActivity.app.isNetworkConnected();
		if (!mainActivity.locationEnabled) {
			Toast.makeText(mainActivity.activity, "亲，请先联网定位哦",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setClass(mainActivity.activity,
					HomeCategoryActivity.class);
			// There are 21 button ids, each mapped to one fixed name; for example layout2_cate01
			// sends "火锅" and layout3_cate05 sends "加油站".
			switch (view.getId()) {
			case R.id.layout1_cate01:
				intent.putExtra("base_name", "美食");
				break;
			case R.id.layout1_cate02:
				intent.putExtra("base_name", "电影院");
				break;
			case R.id.layout1_cate03:
				intent.putExtra("base_name", "KTV");
				break;
			case R.id.layout1_cate04:
				intent.putExtra("base_name", "酒吧");
				break;
			case R.id.layout1_cate05:
				intent.putExtra("base_name", "自助餐");
				break;
			case R.id.layout1_cate06:
				intent.putExtra("base_name", "便利店");
				break;
			case R.id.layout1_cate07:
				intent.putExtra("base_name", "服饰鞋包");
				break;
			case R.id.layout1_cate08:
				intent.putExtra("base_name", "化妆品");
				break;
			case R.id.layout2_cate01:
				intent.putExtra("base_name", "火锅");
				break;
			case R.id.layout2_cate02:
				intent.putExtra("base_name", "小吃快餐");
				break;
			case R.id.layout2_cate03:
				intent.putExtra("base_name", "足疗按摩");
				break;
			case R.id.layout2_cate04:
				intent.putExtra("base_name", "洗浴");
				break;
			case R.id.layout2_cate05:
				intent.putExtra("base_name", "购物");
				break;
			case R.id.layout2_cate06:
				intent.putExtra("base_name", "丽人");
				break;
			case R.id.layout2_cate07:
				intent.putExtra("base_name", "酒店");
				break;
			case R.id.layout2_cate08:
				intent.putExtra("base_name", "休闲娱乐");
				break;
			case R.id.layout3_cate01:
				intent.putExtra("base_name", "景点郊游");
				break;
			case R.id.layout3_cate02:
				intent.putExtra("base_name", "4S店");
				break;
			case R.id.layout3_cate03:
				intent.putExtra("base_name", "医院");
				break;
			case R.id.layout3_cate04:
				intent.putExtra("base_name", "银行");
				break;
			case R.id.layout3_cate05:
				intent.putExtra("base_name", "加油站");
				break;
			// An id outside the table leaves the intent without base_name, yet the screen is still
			// started below.
			default:
				break;
			}
			mainActivity.startActivity(intent);
		}
	}
}
