/*
 * Background request that adds the shop to the user's collection and reports the outcome to the
 * detail screen's handler. It posts 768 on a success status, 769 with the server's data text
 * otherwise, and 770 on a null response or unparsable JSON. The activity's userId and password
 * must be set before the thread starts, which the favorite click does just before starting it.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ShopCollectTask implements Runnable {

    final ShopDetailActivity activity;

    ShopCollectTask(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List nameValuePairs1 = new ArrayList();
        nameValuePairs1.add(new BasicNameValuePair("device", "1"));
        nameValuePairs1.add(new BasicNameValuePair("shop_id", new StringBuilder(String.valueOf(this.activity.shopId)).toString()));
        nameValuePairs1.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(this.activity.userId)).toString()));
        nameValuePairs1.add(new BasicNameValuePair("password", this.activity.password));
        // A null result is treated as a failed request and posts 770 below.
        String result = HttpUtil.request("http://203.0.113.10/mall/collection/collection_shop", nameValuePairs1);
        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String status = jsonObject1.getString("status");
                if (status.equals("success")) {
                    this.activity.handler.sendEmptyMessage(768);
                    return;
                }
                // On a non-success status, the server's "data" string travels as msg.obj, and
                // ShopDetailHandler shows that string directly as the toast text.
                Message message = this.activity.handler.obtainMessage(769, jsonObject1.getString("data"));
                this.activity.handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.handler.sendEmptyMessage(770);
            }
        } else {
            this.activity.handler.sendEmptyMessage(770);
        }
    }
}
