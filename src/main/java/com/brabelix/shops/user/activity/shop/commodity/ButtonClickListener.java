/*
 * Routes every tap on the commodity detail screen by view id: some buttons close the screen with
 * RESULT_OK, and others open the shop, order, login, comment or picture screen or place a call.
 * The buy, cart and favourite buttons re-read the login state from activity.app and copy the
 * current user's id and getPassword value into activity.userId and activity.userName, which
 * background tasks such as CollectTask read after their thread starts. The cart and favourite
 * paths show activity.loadingDialog before starting their task thread, and DetailHandler dismisses
 * it when a result message arrives.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderCreateActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 商品详情页按钮点击监听器
 *
 */
class ButtonClickListener implements View.OnClickListener {
	
	/** 持有外部类引用 */
	private final CommodityDetailActivity activity;
	
	ButtonClickListener(CommodityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commodity_detail_to_shop://首页，判断是否来自店铺
			// When the screen was opened from a shop page, finishing with RESULT_OK returns to
			// that page; otherwise a new ShopDetailActivity is opened for activity.shop, which
			// DetailHandler assigns once the commodity has loaded, and this screen is closed.
			if (activity.isFromShop) {
				activity.setResult(Activity.RESULT_OK, activity.getIntent());
				activity.finish();
			}
			else {
				Intent intent = new Intent();
				intent.setClass(activity, ShopDetailActivity.class);
				intent.putExtra("shop_id", activity.shop.getId());
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		case R.id.commodity_detail_back_btn://返回
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case R.id.commodity_detail_look_other_commodity://返回
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			break;
		case R.id.commodity_buy_btn://立即购买，如果未登录，转到登录页面
			//判断是否登录
			activity.isLoggedIn = activity.app.isLogin();
			if (activity.isLoggedIn) {
				User user = activity.app.getCurrentUser();
				//如果用户存在，把用户的id和用户名存起来
				if (user != null) {
					activity.userId = user.getId();
					activity.userName = user.getPassword();
				}
				//跳转到订单生成页面
				Intent intent = new Intent();
				intent.setClass(activity, OrderCreateActivity.class);
				intent.putExtra("commodity", activity.commodity);
				activity.startActivity(intent);
			}
			else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.commodity_detail_share://分享
			activity.saveShareImage();
			activity.showShare(null, false, activity);
			break;
		case R.id.commodity_detail_lookall_comment: {//查看全部评论
			Intent intent = new Intent();
			intent.setClass(activity, CommodityCommentListActivity.class);
			intent.putExtra("commodity_id", activity.commodityId);
			activity.startActivity(intent);
			break;
		}
		case R.id.commodity_cart_btn://加入购物车，如果未登录，转到登陆页面
			activity.isLoggedIn = activity.app.isLogin();//判断是否已登录
			if (activity.isLoggedIn) {
				User user = activity.app.getCurrentUser();//如果用户存在，把用户id和用户名存起来
				if (user != null) {
					activity.userId = user.getId();
					activity.userName = user.getPassword();
					// The dialog is created and shown before the thread starts so that
					// DetailHandler, which dismisses it on any message, always finds it in place.
					activity.loadingDialog = new LoadingDialog().create(
							activity, "");
					activity.loadingDialog.show();
					Thread t = new Thread(activity.addToCartTask);
					t.start();
				}
				else {
					Intent intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
			else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.commodity_detail_call_shop_phone://联系客服
			// shopPhone is null both when the shop has no phone and when DetailHandler found it
			// blank, so either case shows the toast.
			if (activity.shopPhone != null) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.shopPhone));
				activity.startActivity(intent);
			}
			else {
				Toast.makeText(activity, "该店铺暂无提供电话号码", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.commodity_detail_favorite://收藏，如果未登录，转到登陆页面
			activity.isLoggedIn = activity.app.isLogin();
			if (activity.isLoggedIn) {
				User user = activity.app.getCurrentUser();
				if (user != null) {
					activity.userId = user.getId();
					activity.userName = user.getPassword();
				}
				//显示等待框
				activity.loadingDialog = new LoadingDialog().create(
						activity, "");
				activity.loadingDialog.show();
				//执行操作，收藏
				new Thread(activity.collectTask).start();
			}
			else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.commodity_detail_image: {//查看大图
			String url = activity.commodity.getPic();
			Intent intent = new Intent();
			intent.setClass(activity, CommodityPictureActivity.class);
			intent.putExtra("commodity_id", activity.commodityId);
			intent.putExtra("commodity_pic", url);
			activity.startActivity(intent);
			break;
		}
		default:
			break;
		}

	}

}
