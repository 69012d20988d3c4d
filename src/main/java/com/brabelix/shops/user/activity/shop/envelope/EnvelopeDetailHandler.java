/*
 * Applies the results of the envelope detail screen's background tasks to its views. 0x600 fills
 * in the envelope and shop fields, shows the distance from the app's location to the shop and
 * loads the shop image, then starts refreshRunnable. 0x200 fills in only the shop fields, 0x220
 * shows the shop access count and 0x601 shows an error toast. Each message first dismisses the
 * progress dialog if one is present.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.util.DateUtil;
import com.brabelix.shops.user.util.LocationUtil;

/**
 * 处理消息
 */
class EnvelopeDetailHandler extends Handler {

	final EnvelopeDetailActivity activity;

	EnvelopeDetailHandler(EnvelopeDetailActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
			case 0x200:
				if(activity.shop != null){
					activity.addressText.setText(activity.shop.getProvince());
					activity.phoneText.setText(activity.shop.getCity());
					activity.codeText.setText(activity.shop.getCategory());
					double latitude1 = activity.app.getLatitude();
	    			double longitude1 = activity.app.getLongitude();
					double longitude2 = activity.shop.getLongitude();
					// The arguments go in as app longitude, app latitude, shop latitude and shop
					// longitude. The result is cut to a whole number for display, so 1234.8 shows
					// as "1234 m".
					double distance = LocationUtil.distance(longitude1, latitude1, activity.shop.getLatitude(), longitude2);
					activity.validText.setText("距离："+(int)distance + " m");
					activity.countText.setText(activity.shop.getAddress());
					// The image URL is the server base path followed by the shop's getPhone value.
					ImageLoader loader = new ImageLoader(activity).setView(activity.qrImage);
					loader.load("http://203.0.113.10/mall/"+activity.shop.getPhone());
				}
				break;
			case 0x220:
				activity.prizeText.setText("店铺人气："+activity.loadCount);
				break;
			case 0x600:
					// Unlike 0x200, this branch has no null check. EnvelopeDetailTask posts 0x600
					// only after it has set both envelope and shop.
					activity.envelopeTitle.setText(activity.envelope.getTitle());
					activity.envelopeAmount.setText("红包金额："+activity.envelope.getMoney()+" 元");
					activity.envelopeTime.setText(activity.envelope.getContent());
					activity.envelopeDistance.setText("数量："+activity.envelope.getNum()+" 个");
					// Both the start date and the end date are formatted as year-month-day.
					String date1 = DateUtil.format(activity.envelope.getCreateTime(), "yyyy-MM-dd");
					String date = DateUtil.format(activity.envelope.getEndTime(), "yyyy-MM-dd");
					activity.envelopeCount.setText("有效期 "+date1+" 至 "+date);
					activity.addressText.setText(activity.shop.getProvince());
					activity.phoneText.setText(activity.shop.getCity());
					activity.codeText.setText(activity.shop.getCategory());
					double latitude1 = activity.app.getLatitude();
	    			double longitude1 = activity.app.getLongitude();
					double longitude2 = activity.shop.getLongitude();
					double distance = LocationUtil.distance(longitude1, latitude1, activity.shop.getLatitude(), longitude2);
					activity.validText.setText("距离："+(int)distance + " m");
					activity.countText.setText(activity.shop.getAddress());
					ImageLoader loader = new ImageLoader(activity).setView(activity.qrImage);
					loader.load("http://203.0.113.10/mall/"+activity.shop.getPhone());
					// Started only in this branch, after shop and envelope have both been set.
					new Thread(activity.refreshRunnable).start();
				break;
			case 0x601:
				Toast.makeText(activity, "数据获取出错", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
	
}
