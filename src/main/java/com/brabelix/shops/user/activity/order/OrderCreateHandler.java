/*
 * Runs each message on the handler's thread and always closes the activity's loading dialog first,
 * then acts on the code. 2164 opens OrderSubmitActivity with the order id and number and closes
 * this screen. 2165 shows a failure toast. 2166 fills the receiver fields from activity.address,
 * which the background loader sets before sending. 2167 and 2168 are accepted and do nothing.
 */
package com.brabelix.shops.user.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 订单创建页面的消息处理
 */
class OrderCreateHandler extends Handler {

	final OrderCreateActivity activity;

	OrderCreateHandler(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.loadingDialog.dismiss();
		switch (message.what) {
		case 2164: // 订单创建成功，去支付
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, OrderSubmitActivity.class);
			// The id goes out as text, so 57 becomes "57", and OrderSubmitActivity receives both
			// extras as strings.
			intent.putExtra("order_id", String.valueOf(activity.extraCount));
			intent.putExtra("order_no", activity.extraText);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 2165:
			Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
			break;
		case 2166: // 显示默认收货地址
			activity.receiverName.setText(activity.address.getReceiveName());
			activity.receiverPhone.setText(activity.address.getMobile());
			// Joins province, city, county and the full address with single spaces, in that order.
			activity.addressDetail.setText(activity.address.getProvince().getRegionName() + " " + activity.address.getCity().getRegionName() + " "
					+ activity.address.getCounty().getRegionName() + " " + activity.address.getFullAddress());
			// Keeps the id of the address shown, so the address on screen and addressId stay in
			// step.
			activity.addressId = activity.address.getId();
			break;
		case 2167:
		case 2168:
			break;
		}
	}
}
