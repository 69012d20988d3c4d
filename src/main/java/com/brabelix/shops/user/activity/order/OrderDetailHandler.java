/*
 * Updates the order detail screen from messages sent by the background tasks. 2176 fills in the
 * order from activity.order and the raw data object, and starts the express lookup once the order
 * has shipped. 2178 shows the express fields. 2177 and 2179 show the error text as a toast. 2180
 * follows a confirmed receipt: it hides the action views and reloads the order, which arrives as
 * 2176 again.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.view.LoadingDialog;

class OrderDetailHandler extends Handler {

	/** 订单状态：0待付款 1待发货 2待收货 3待评价 4已完成 */
	private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成"};

	final OrderDetailActivity activity;

	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// A loading dialog exists only after a load or a confirmation was started, so the check
		// avoids dismissing a dialog that was never created.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (message.what) {
		case 2176: // 订单加载成功
			try {
				JSONObject data = (JSONObject) message.obj;
				// state indexes STATES, so 2 reads "待收货".
				int state = data.getInt("state");
				ReceiveAddress address = activity.order.getAddress();
				activity.orderShopText.setText(activity.order.getShop().getName());
				activity.orderAddressText.setText(address.getReceiveName() + " " + address.getMobile() + "\n"
						+ address.getProvince().getRegionName() + " " + address.getCity().getRegionName() + " "
						+ address.getCounty().getRegionName() + " " + address.getFullAddress());
				// Shows the commodity name followed by the quantity, so a quantity of 2 reads
				// "name x2".
				activity.orderRemarkText.setText(activity.order.getCommodity().getCommodity() + " x" + activity.order.getQuantity());
				activity.remarkText.setText(data.getString("user_note"));
				activity.orderNoText.setText(data.getString("order_no"));
				activity.orderTimeText.setText(data.getString("date"));
				// Any state outside 0 to 4, such as 5 or -1, shows an empty status instead of
				// throwing.
				activity.orderStatusText.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
				activity.bottomTitleText.setText(activity.order.getTotalPrice() + "元");
				// Express details are requested only from state 2 (待收货) onward; earlier orders
				// have not shipped.
				if (state >= 2) {
					new Thread(activity.loadExpressRunnable).start();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2177:
		// Both codes carry a String in obj: 2177 comes from the order load and 2179 from the
		// express load.
		case 2179:
			Toast.makeText(activity, (String) message.obj, Toast.LENGTH_SHORT).show();
			break;
		case 2178: // 物流信息
			try {
				JSONObject express = (JSONObject) message.obj;
				activity.expressNameText.setText(express.getString("express_name"));
				activity.expressNoText.setText(express.getString("express_no"));
				activity.expressTimeText.setText(express.getString("express_time"));
				activity.expressStatusText.setText(express.getString("express_status"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2180: // 确认收货成功，重新加载订单
			Toast.makeText(activity, "确认收货成功", Toast.LENGTH_SHORT).show();
			activity.resultChanged = true;
			// The action area and bottom bar are hidden so receipt cannot be confirmed a second
			// time.
			activity.actionLayout.setVisibility(View.GONE);
			activity.bottomBar.setVisibility(View.GONE);
			// A new dialog is needed because the one shown before the confirmation was dismissed
			// at the top of this method.
			activity.loadingDialog = new LoadingDialog().create(activity, "");
			activity.loadingDialog.show();
			new Thread(activity.loadOrderRunnable).start();
			break;
		case 2181:
			Toast.makeText(activity, "确认收货失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
