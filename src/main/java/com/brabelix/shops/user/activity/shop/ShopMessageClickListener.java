/*
 * Click dispatcher for the shop information screen, picking the action by view id: back returns
 * result 0 and finishes, call opens the dialer with the shop's phone, look-address hands the
 * shop's coordinates to the route map, and look-all-comments opens the comment list for this shop.
 * When the phone or coordinates are absent a short toast is shown instead.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.brabelix.shops.user.R;

class ShopMessageClickListener implements View.OnClickListener {

	final ShopMessageActivity activity;

	ShopMessageClickListener(ShopMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it = null;
		switch (v.getId()) {
		case R.id.shop_message_back_btn:
			activity.setResult(0, activity.getIntent());
			activity.finish();
			break;
		case R.id.shop_message_call:
			// Only a null phone counts as absent here.
			if (activity.phone != null) {
				Uri mobile= Uri.parse("tel:" + activity.phone);
				// ACTION_DIAL only fills in the number in the dialer, so the user still places the
				// call and no call permission is involved.
				it = new Intent(Intent.ACTION_DIAL,mobile);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(it);
			}else{
				Toast.makeText(activity, "该店铺暂无提供电话号码", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.shop_message_look_address:
			// A latitude of -1 marks a shop without coordinates; longitude is not checked.
			if(activity.latitude!=-1){
				// 该店铺提供了经纬度坐标
				it = new Intent();
				it.setClass(activity, ShopRouteMapActivity.class);
				// Scaled to millionths of a degree, e.g. 31.23 becomes 31230000.
				GeoPoint point = new GeoPoint((int) (activity.latitude * 1E6),(int) (activity.longitude * 1E6));
				OverlayItem item = new OverlayItem(point,activity.province,activity.city);
				// The item is not put on the intent; it is stored on the application object for
				// the next screen to pick up.
				activity.app.setOverlayItem(item);
				activity.startActivity(it);
			}else{
				Toast.makeText(activity, "该店铺暂无提供具体位置坐标", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.shop_message_lookall_comment:
			it = new Intent();
			it.setClass(activity, ShopCommentListActivity.class);
			it.putExtra("shop_id", activity.shopId);
			activity.startActivity(it);
			break;
		}
	}
}
