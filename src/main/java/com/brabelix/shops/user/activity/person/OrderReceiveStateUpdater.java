/*
 * Asks the server, on a background thread, to set the activity's order to state 4; the order is
 * identified by the string in photoPath. The result goes to the activity's handler: 546 when the
 * reply's "data" field is "success", and 547 when the reply cannot be parsed.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 订单状态更新
 */
class OrderReceiveStateUpdater implements Runnable {

    private final OrderActivity activity;

    /**
     * 构造一个新实例
     */
    OrderReceiveStateUpdater(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 和服务器交互
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("order_id", this.activity.photoPath));
        params.add(new BasicNameValuePair("state", "4"));
        String result = HttpUtil
                .request("http://203.0.113.2/mall/order/updateOrderState", params);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The outcome is read from the "data" key as a string. Any value other than
                // "success", or a null result, ends the task without posting a message.
                String status = jsonObject.getString("data");
                if (status.equals("success")) {
                    this.activity.handler.sendEmptyMessage(546);
                }
            }
            catch (JSONException e) {
                this.activity.handler.sendEmptyMessage(547);
            }
        }
    }
}
