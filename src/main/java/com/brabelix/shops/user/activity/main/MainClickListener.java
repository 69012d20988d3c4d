/*
 * Routes taps on the main page's buttons by view id, mostly by opening other activities with
 * extras taken from the shared MainController. Shop screens receive activity.mode as "shop_id" or
 * activity.shopService as "shop". Other cases first check login, location or shop coordinates and
 * show a toast when the check fails. The relocate and favorite cases also change controller state
 * and start work: a new location callback, or refreshTask on a new thread behind a loading dialog.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeNearShopActivity;
import com.brabelix.shops.user.activity.home.SelectCityActivity;
import com.brabelix.shops.user.activity.message.MyNewsActivity;
import com.brabelix.shops.user.activity.shop.ShopCommentListActivity;
import com.brabelix.shops.user.activity.shop.ShopMessageActivity;
import com.brabelix.shops.user.activity.shop.ShopPictureActivity;
import com.brabelix.shops.user.activity.shop.ShopRouteMapActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityListActivity;
import com.brabelix.shops.user.activity.shop.promotion.PromoProductListActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.activity.user.RegisterMainActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 主页 点击监听器。
 */
class MainClickListener implements View.OnClickListener {

	/**
	 * Gives access to the controller's fields and to its context, held as activity.activity, which
	 * is used for intents and toasts.
	 */
	final MainController activity;

	MainClickListener(MainController activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.home_fragment_message_btn:
			// 跳转到 消息中心
			intent= new Intent();
			intent.setClass(activity.activity, MyNewsActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_query_edit_btn:
			// 跳转到 搜索
			intent= new Intent();
			intent.setClass(activity.activity, QueryActivity.class);
			intent.putExtra("prev", 0);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_address_btn:
			// 跳转到 选择城市
			intent = new Intent();
			intent.setClass(activity.activity, SelectCityActivity.class);
			// Started for a result with request code 1, so the result that comes back carries that
			// code.
			activity.startActivityForResult(intent, 1);
			break;
		case R.id.home_fragment_standard_nearShop_more:
			// 跳转到 附近店铺
			activity.locationEnabled = activity.app.isLocated();
			// locationEnabled is read again from the app before each check, so a location obtained
			// since the last tap is taken into account.
			if (activity.locationEnabled) {
				// 已经定位成功
				intent = new Intent();
				intent.setClass(activity.activity, HomeNearShopActivity.class);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.activity, "亲，请先联网定位哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.home_fragment_position_lin:
		case R.id.home_fragment_one_key_position:
			// 重新定位
			activity.locateIcon.startAnimation(activity.locateAnimation);
			activity.locationText.setText("定位中……");
			// Two view ids lead here. Each tap creates a new LocationCallback that replaces the
			// controller's previous one.
			activity.locationListener = new LocationCallback(activity, 1, 3, 1);
			Log.e("REQLOC3", "res: " + com.tencent.tencentmap.lbssdk.a_2.a().a(activity.activity.getApplicationContext(), activity.locationListener));
			com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
			break;
		case R.id.home_fragment_custom_shop_gukedianping_lin:
			intent = new Intent();
			intent.setClass(activity.activity, ShopCommentListActivity.class);
			intent.putExtra("shop_id", activity.mode);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_other_shop:
			// Behaves the same as the near-shop "more" button.
			activity.locationEnabled = activity.app.isLocated();
			if (activity.locationEnabled) {
				// 已经定位成功
				intent = new Intent();
				intent.setClass(activity.activity, HomeNearShopActivity.class);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.activity, "亲，请先联网定位哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.home_fragment_custom_look_all_commodity:
			intent = new Intent();
			intent.setClass(activity.activity, CommodityListActivity.class);
			intent.putExtra("flag", 0);
			intent.putExtra("shop_id", activity.mode);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_shop_youhui_lin:
			intent = new Intent();
			intent.setClass(activity.activity, PromoProductListActivity.class);
			intent.putExtra("shop_id", activity.mode);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_shop_vip_lin:
			intent = new Intent();
			intent.setClass(activity.activity, RegisterMainActivity.class);
			intent.putExtra("shop_id", activity.mode);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_shop_zixun_lin:
			// 跳转到 店铺信息
			intent = new Intent();
			intent.setClass(activity.activity, ShopMessageActivity.class);
			intent.putExtra("shop", activity.shopService);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_shop_share:
			// Sharing only shows a toast.
			Toast.makeText(activity.activity, "分享", Toast.LENGTH_SHORT).show();
			break;
		case R.id.home_fragment_custom_shop_favorite:	// 收藏
			// It needs both the logged-in flag and a non-null current user; if either check fails,
			// the login screen opens instead.
			activity.locationReady = activity.app.isLoggedIn();
			if (activity.locationReady) {
				User user = activity.app.getCurrentUser();
				if (user != null) {
					activity.userId = user.getId();
					activity.selectedAreaId = user.getPassword();
					// The dialog is shown before refreshTask starts on its own thread, so the work
					// runs off the UI thread while the dialog is visible.
					activity.progressDialog = new LoadingDialog().create(activity.activity, "");
					activity.progressDialog.show();
					new Thread(activity.refreshTask).start();
				} else {
					intent = new Intent();
					intent.setClass(activity.activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			} else {
				intent = new Intent();
				intent.setClass(activity.activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.home_fragment_custom_shop_look_address:
			// 路线图
			if (activity.latitude != -1) {
				// 启动 地图Activity
				intent = new Intent();
				// Reached only when latitude is not -1, the value that marks a shop without
				// coordinates.
				intent.setClass(activity.activity, ShopRouteMapActivity.class);
				// GeoPoint takes microdegrees: a latitude of 31.2304 becomes (int) 31230400.0 =
				// 31230400, and the cast drops any digits beyond six decimals.
				GeoPoint point = new GeoPoint((int) (activity.latitude * 1e6), (int) (activity.longitude * 1e6));
				// The route item is stored on the app object, not in the intent, so it must be set
				// before startActivity.
				OverlayItem item = new OverlayItem(point, activity.cityName, activity.areaName);
				activity.app.setRouteItem(item);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.activity, "该店铺暂无提供具体位置坐标", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.home_fragment_custom_shop_call:
			// 拨打 商家电话
			if (activity.cityCode != null) {
				// ACTION_CALL places the call at once instead of opening the dialer and needs the
				// CALL_PHONE permission. cityCode is used as the number.
				intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.cityCode));
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.activity, "该店铺暂无提供电话号码", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.home_fragment_custom_shop_image:
			// 跳转到 图片集
			intent = new Intent();
			intent.setClass(activity.activity, ShopPictureActivity.class);
			intent.putExtra("shop", activity.shopService);
			activity.startActivity(intent);
			break;
		case R.id.home_fragment_custom_shop_lookall_comment:
			// 跳转到 评论
			intent = new Intent();
			intent.setClass(activity.activity, ShopCommentListActivity.class);
			intent.putExtra("shop_id", activity.mode);
			activity.startActivity(intent);
			break;
		// Ids not listed here are ignored.
		default:
			break;
		}
	}

}
