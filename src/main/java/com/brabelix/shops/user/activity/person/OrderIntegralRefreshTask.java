/*
 * Refreshes the current user's integral on a background thread. It sends the user's id, password
 * and an order id to the server. On a "success" status it copies the returned user integral into
 * the app's current user and posts 544 to the activity's handler; a parse failure posts 545.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

/**
 * 积分刷新线程
 */
class OrderIntegralRefreshTask implements Runnable {

    private final OrderActivity activity;

    /**
     * 构造一个新实例
     */
    OrderIntegralRefreshTask(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("user_id", this.activity.userId + ""));
        params.add(new BasicNameValuePair("password", this.activity.password));
        // The order id sent is whatever string the activity holds in photoPath.
        params.add(new BasicNameValuePair("order_id", this.activity.photoPath));

        // 请求数据
        String result = HttpUtil.request("http://203.0.113.2/mall/order/getOrderGoods", params);

        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String status = object.getString("status");
                // Any other status, and a null result, end the task without posting a message.
                if (status.equals("success")) {
                    JSONObject userObject = object.getJSONObject("user");

                    // 刷新积分
                    User user = this.activity.app.getCurrentUser();
                    user.setIntegral(userObject.getString("integral"));
                    // The User is changed in place and then passed back through setUser, so the
                    // app holds the new integral before 544 reaches the handler.
                    this.activity.app.setUser(user);

                    this.activity.handler.sendEmptyMessage(544);
                }
            }
            catch (JSONException e) {
                this.activity.handler.sendEmptyMessage(545);
            }
        }
    }
}
