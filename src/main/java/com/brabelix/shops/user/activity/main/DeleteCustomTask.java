/*
 * Sends a delete request for a shop's custom module as a form POST, with parameters taken from the
 * activity's categoryManager and bundle. It reports the outcome only by sending an empty message
 * to activity.handler, never by touching views. The message is 256 when the JSON reply's status
 * equals "success" exactly, and 257 for any other status, a null reply or a parse error.
 */
package com.brabelix.shops.user.activity.main;

import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class DeleteCustomTask implements Runnable {
    final ExitActivity activity;

    DeleteCustomTask(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("shop_id", new StringBuilder(String.valueOf(activity.categoryManager.getShopId())).toString()));
        params.add(new BasicNameValuePair("device", "1"));
        // Bundle.getInt yields 0 when module_id is absent, so a missing key sends module_id 0
        // rather than failing.
        params.add(new BasicNameValuePair("module_id", new StringBuilder(String.valueOf(activity.bundle.getInt("module_id"))).toString()));
        params.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(activity.categoryManager.getUserId())).toString()));
        params.add(new BasicNameValuePair("password", new StringBuilder(String.valueOf(activity.categoryManager.getPassword())).toString()));
        String json = HttpUtil.post("http://203.0.113.2/mall/shop/delShopCustom", params);
        if (json != null) {
            Log.i("data====", json);
            try {
                JSONObject data = new JSONObject(json);
                // getString throws JSONException when status is missing, which lands in the catch
                // and reports 257.
                String status = data.getString("status");
                if (status.equals("success")) {
                    activity.handler.sendEmptyMessage(256);
                } else {
                    activity.handler.sendEmptyMessage(257);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(257);
            }
        } else {
            activity.handler.sendEmptyMessage(257);
        }
    }

}
