/*
 * Posts a new envelope from a worker thread. It builds form parameters from the shop, the user's
 * credentials and the checked form fields, then posts them with HttpUtil. It reports to the
 * activity's handler with 512 when the JSON status is "success", and with 1024 for any other
 * status, a null response or unparseable JSON. No views are touched here; UI changes are left to
 * the handler.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class MyShopAddSubmitter implements Runnable {
    final MyShopAddEnvelopeActivity activity;

    MyShopAddSubmitter(MyShopAddEnvelopeActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public void run() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("shop_id", String.valueOf(this.activity.shop.getShopId())));
        params.add(new BasicNameValuePair("user_id", String.valueOf(this.activity.user.getUserId())));
        params.add(new BasicNameValuePair("password", String.valueOf(this.activity.user.getPassword())));
        // The title, money, content, num and end_time values come from fields the submit click
        // filled and checked; end_time is the year-month-day string.
        params.add(new BasicNameValuePair("title", this.activity.name));
        params.add(new BasicNameValuePair("money", this.activity.amount));
        params.add(new BasicNameValuePair("content", this.activity.count));
        params.add(new BasicNameValuePair("num", this.activity.startTime));
        params.add(new BasicNameValuePair("end_time", this.activity.endTime));
        String response = HttpUtil.post("http://203.0.113.2/shopapp/envelope/envelope", params);
        // A null response skips parsing and falls through to the final 1024 message.
        if (response != null) {
            Log.i(" ++++ data +++++", response);
            try {
                JSONObject json = new JSONObject(response);
                // getString throws JSONException when "status" is absent, which also ends in 1024.
                if (json.getString("status").equals("success")) {
                    this.activity.handler.sendEmptyMessage(512);
                    return;
                }
                this.activity.handler.sendEmptyMessage(1024);
                return;
            } catch (JSONException e) {
                this.activity.handler.sendEmptyMessage(1024);
                e.printStackTrace();
                return;
            }
        }
        this.activity.handler.sendEmptyMessage(1024);
    }
}
