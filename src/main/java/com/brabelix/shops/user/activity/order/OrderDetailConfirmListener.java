/*
 * Confirms receipt in two steps. The dialog click shows a loading dialog and starts this same
 * object on a new thread. run then posts the user credentials with the order id. On a "success"
 * status it copies the returned integral into the current user and sends 2180. Every other outcome
 * sends 2181.
 */
package com.brabelix.shops.user.activity.order;

import android.content.DialogInterface;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 确认收货：订单转为待评价，刷新用户的B币
 */
class OrderDetailConfirmListener implements DialogInterface.OnClickListener, Runnable {

	final OrderDetailActivity activity;

	OrderDetailConfirmListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The loading dialog is assigned before the thread starts, because the handler dismisses
		// activity.loadingDialog when either reply message arrives.
		activity.loadingDialog = new LoadingDialog().create(activity, "");
		activity.loadingDialog.show();
		new Thread(this).start();
	}

	@Override
	public void run() {
		List<NameValuePair> params = CartDefaultAddressTask.params(activity.userId, activity.userToken);
		params.add(new BasicNameValuePair("order_id", activity.orderId));
		String json = HttpUtil.request("http://203.0.113.2/mall/order/getOrderGoods", params);
		if (json != null) {
			try {
				JSONObject object = new JSONObject(json);
				if (object.getString("status").equals("success")) {
					// 刷新积分
					User user = activity.app.getCurrentUser();
					user.setIntegral(object.getJSONObject("user").getString("integral"));
					// setUser also rewrites the saved account and password in the "user"
					// preferences, not only the in-memory user.
					activity.app.setUser(user);
					activity.handler.sendEmptyMessage(2180);
					// Returns so that a successful reply does not fall through to the failure
					// message below.
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Reached on a null response, on a status other than "success", or after a JSON parse
		// error.
		activity.handler.sendEmptyMessage(2181);
	}
}
