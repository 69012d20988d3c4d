/*
 * Deletes one envelope on a worker thread, using the id in refreshCount and the user's
 * credentials. On status "success" it sends 544, so the list handler drops the row at loadCount.
 * Any other status, a null response or a JSON error sends 1024.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class MyShopEnvelopeRefresher implements Runnable {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeRefresher(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void run() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("device", "1"));
        // refreshCount must already hold the id stored by the row's remove click.
        params.add(new BasicNameValuePair("envelope_id", String.valueOf(this.activity.refreshCount)));
        params.add(new BasicNameValuePair("user_id", String.valueOf(this.activity.user.getUserId())));
        params.add(new BasicNameValuePair("password", this.activity.user.getPassword()));
        String response = HttpUtil.post("http://203.0.113.2/shopapp/envelope/delEnvelope", params);
        if (response != null) {
            Log.i("+++++++", response);
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("status").equals("success")) {
                    this.activity.handler.sendEmptyMessage(544);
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
