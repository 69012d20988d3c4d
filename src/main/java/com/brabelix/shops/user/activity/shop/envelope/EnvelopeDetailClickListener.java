/*
 * Handles taps on the envelope detail screen by view id. The five actions are dialing the shop,
 * closing the screen, sharing, opening the shop page and showing the shop on a route map. The
 * actions that need the shop first check activity.shop, which the detail task fills in only on a
 * successful reply, and show a toast when it is null. Sharing needs a logged-in user and otherwise
 * opens the login screen.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopRouteMapActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;

/**
 * 
 * 红包详情点击事件
 */
class EnvelopeDetailClickListener implements View.OnClickListener {

	final EnvelopeDetailActivity activity;

	EnvelopeDetailClickListener(EnvelopeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.envelope_detail_call:
				// The number dialed is the shop's getCategory value. A blank or whitespace-only
				// value gets the toast instead.
				if(activity.shop != null && !activity.shop.getCategory().trim().equals("")){
					Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+activity.shop.getCategory()));
					activity.startActivity(intent1);
				}else{
					Toast.makeText(activity, "该店铺暂无提供电话号码", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.envelope_detail_back_btn:
				activity.finish();
				break;
			case R.id.envelope_detail_share_btn:
				if(activity.app.isLogin()){
					// The current user is stored on the activity before the envelope is shared by
					// envelopeId.
					activity.shopInfo = activity.app.getCurrentUser();
					activity.showShare(null, false, activity, activity.envelopeId);
				}else{
					Intent intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
				break;
			case R.id.envelope_detail_shop:
				if(activity.shop != null){
					// The intent is kept in the activity's intent field rather than in a local
					// variable.
					activity.intent = new Intent();
					activity.intent.setClass(activity, ShopDetailActivity.class);
					activity.intent.putExtra("shop_id", activity.shop.getId());
					activity.startActivity(activity.intent);
				}else {
					Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.envelope_detail_look_address:
				if(activity.shop != null){
					Intent intent = new Intent();
					intent.setClass(activity, ShopRouteMapActivity.class);
					// Each coordinate is scaled by 1E6 and truncated to an int, so 116.397128
					// becomes 116397128. The longitude is passed as the first argument. The
					// overlay item is registered on the app object rather than put into the
					// intent.
					GeoPoint point = new GeoPoint((int)(activity.shop.getLongitude()*1E6), (int)(activity.shop.getLatitude()*1E6));
					OverlayItem item = new OverlayItem(point, activity.shop.getProvince(), activity.shop.getCity());
					activity.app.addOverlayItem(item);
					activity.startActivity(intent);
				}else{
					Toast.makeText(activity, "该店铺暂无提供具体位置坐标", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	
}
