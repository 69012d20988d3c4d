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

	final HomeFragment mainActivity;

	CategoryClickListener(HomeFragment mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		mainActivity.locationEnabled = mainActivity.app.isNetworkConnected();
		if (!mainActivity.locationEnabled) {
			Toast.makeText(mainActivity.activity, "亲，请先联网定位哦",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setClass(mainActivity.activity,
					HomeCategoryActivity.class);
			switch (view.getId()) {
			case R.id.home_category1:
				intent.putExtra("base_name", "美食");
				break;
			case R.id.home_category2:
				intent.putExtra("base_name", "电影院");
				break;
			case R.id.home_category3:
				intent.putExtra("base_name", "KTV");
				break;
			case R.id.home_category4:
				intent.putExtra("base_name", "酒吧");
				break;
			case R.id.home_category5:
				intent.putExtra("base_name", "自助餐");
				break;
			case R.id.home_category6:
				intent.putExtra("base_name", "便利店");
				break;
			case R.id.home_category7:
				intent.putExtra("base_name", "服饰鞋包");
				break;
			case R.id.home_category8:
				intent.putExtra("base_name", "化妆品");
				break;
			case R.id.home_category9:
				intent.putExtra("base_name", "火锅");
				break;
			case R.id.home_category10:
				intent.putExtra("base_name", "小吃快餐");
				break;
			case R.id.home_category11:
				intent.putExtra("base_name", "足疗按摩");
				break;
			case R.id.home_category12:
				intent.putExtra("base_name", "洗浴");
				break;
			case R.id.home_category13:
				intent.putExtra("base_name", "购物");
				break;
			case R.id.home_category14:
				intent.putExtra("base_name", "丽人");
				break;
			case R.id.home_category15:
				intent.putExtra("base_name", "酒店");
				break;
			case R.id.home_category16:
				intent.putExtra("base_name", "休闲娱乐");
				break;
			case R.id.home_category17:
				intent.putExtra("base_name", "景点郊游");
				break;
			case R.id.home_category18:
				intent.putExtra("base_name", "4S店");
				break;
			case R.id.home_category19:
				intent.putExtra("base_name", "医院");
				break;
			case R.id.home_category20:
				intent.putExtra("base_name", "银行");
				break;
			case R.id.home_category21:
				intent.putExtra("base_name", "加油站");
				break;
			default:
				break;
			}
			mainActivity.startActivity(intent);
		}
	}
}
