/*
 * Handles clicks for FavoriteActivity and dispatches on the clicked view's id. A tab click
 * restyles both tabs so the clicked one gets the selected background and white text. It then shows
 * that tab's list and hides the other. Only while the activity's matching hasMore flag is true
 * does it also show a new loading dialog and start the matching load task on a new thread. The
 * back click hands the launch intent back with result code 0 and finishes.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class FavoriteTabListener implements View.OnClickListener {

	
	/**
	 * The activity whose tabs, list views, hasMore flags, loadingDialog field and load tasks each
	 * click reads or replaces.
	 */
	final FavoriteActivity favoriteActivity;
	
	
	
	// 构造函数初始化各种内部变量
	FavoriteTabListener(FavoriteActivity param) {
		this.favoriteActivity = param;
	}
	
	
	// 区分点击
	@Override
	public void onClick(View v) {
		// An id that matches none of the three cases does nothing.
		switch(v.getId()) {
		
		
		// 点击返回
		case R.id.favorite_activity_back_btn: {
			// The launching intent is returned unchanged as the result data.
			Intent data = favoriteActivity.getIntent();
			favoriteActivity.setResult(0, data);
			favoriteActivity.finish();
		} break;
		
		
		// 点击商品切换
		case R.id.favorite_activity_commodity_btn: {
			//(1)标签样式切换
			favoriteActivity.goodsTab.setBackgroundResource(R.drawable.favorite_tabs_left_selected);
			favoriteActivity.goodsTab.setTextColor(Color.parseColor("#FFFFFF"));
			favoriteActivity.shopTab.setBackgroundResource(R.drawable.favorite_tabs_right_normal);
			// The unselected tab always gets grey text (#696969) and its normal background, so the
			// two tabs never both look selected.
			favoriteActivity.shopTab.setTextColor(Color.parseColor("#696969"));
			
			//(2)商品条目数据加载
			if(favoriteActivity.goodsHasMore) {
				// 弹出进度条
				favoriteActivity.loadingDialog = new LoadingDialog().createDialog(favoriteActivity, "");
				// The new dialog is stored on the activity, replacing whatever dialog the field
				// held before, so it can be reached after this listener returns.
				favoriteActivity.loadingDialog.show();
				
				// 加载商品线程
				new Thread(favoriteActivity.loadGoodsTask).start();
			}
			
			//(3)隐藏商店条目数据
			favoriteActivity.shopListView.setVisibility(View.GONE);
			//(4)显示商品条目数据
			favoriteActivity.goodsListView.setVisibility(View.VISIBLE);
		} break;

		
		// 点击商店切换
		case R.id.favorite_activity_shop_btn: {
			//(1)标签样式切换
			favoriteActivity.goodsTab.setBackgroundResource(R.drawable.favorite_tabs_left_normal);
			favoriteActivity.goodsTab.setTextColor(Color.parseColor("#696969"));
			favoriteActivity.shopTab.setBackgroundResource(R.drawable.favorite_tabs_right_selected);
			// Mirror of the goods branch: here the shop tab takes the selected right-hand
			// background and white text.
			favoriteActivity.shopTab.setTextColor(Color.parseColor("#FFFFFF"));
			
			//(2)商店条目数据加载
			if(favoriteActivity.shopHasMore) {
				// 弹出进度条
				favoriteActivity.loadingDialog = new LoadingDialog().createDialog(favoriteActivity, "");
				// Same dialog handling as the goods branch, but the shop load task is started
				// instead.
				favoriteActivity.loadingDialog.show();
				
				// 加载商店线程
				new Thread(favoriteActivity.loadShopTask).start();
			}
			
			//(3)隐藏商品条目数据
			favoriteActivity.goodsListView.setVisibility(View.GONE);
			//(4)显示商店条目数据
			favoriteActivity.shopListView.setVisibility(View.VISIBLE);
		} break;
		
		}
	}

}
