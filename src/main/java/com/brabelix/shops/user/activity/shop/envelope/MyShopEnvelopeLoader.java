/*
 * Fetches one page of the shop's envelopes on a worker thread. It posts the shop id, the user's
 * credentials and the page number. On status "success", it refills activity.envelopes from the
 * "lists" array and sends 512 so the list handler can append that page. Any other status, a null
 * response or a JSON error sends 1024.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyShopEnvelopeLoader implements Runnable {
    final MyShopEnvelopeListActivity activity;

    MyShopEnvelopeLoader(MyShopEnvelopeListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void run() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("shop_id", String.valueOf(this.activity.shop.getShopId())));
        params.add(new BasicNameValuePair("user_id", String.valueOf(this.activity.user.getUserId())));
        params.add(new BasicNameValuePair("password", this.activity.user.getPassword()));
        params.add(new BasicNameValuePair("pageNo", String.valueOf(this.activity.page)));
        String response = HttpUtil.post("http://203.0.113.2/shopapp/envelope/getAllEnvelopeByshop", params);
        if (response != null) {
            Log.i("+++++++", response);
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("status").equals("success")) {
                    JSONArray lists = json.getJSONArray("lists");
                    // envelopes holds only the latest page: it is cleared here and copied into
                    // pendingEnvelopes by the handler after 512.
                    this.activity.envelopes.clear();
                    // An empty "lists" array still sends 512, with envelopes left empty.
                    for (int i = 0; i < lists.length(); i++) {
                        JSONObject item = (JSONObject) lists.get(i);
                        JSONObject shopJson = item.getJSONObject("shop");
                        int envelopeId = item.getInt("id");
                        int shopId = shopJson.getInt("id");
                        // createtime and end_time are passed to Date(long), so they are taken as
                        // milliseconds since the epoch. Any missing key throws JSONException and
                        // the page ends in 1024, though entries parsed before it are already in
                        // envelopes.
                        Envelope envelope = new Envelope( envelopeId,shopId, item.getInt("commodity"), item.getString("pic"), item.getString("title"), item.getString("content"), new Date(item.getLong("createtime")), new Date(item.getLong("end_time")), item.getDouble("money"), item.getInt("num"), item.getInt("state"), item.getInt("getnum"));
                        this.activity.envelopes.add(envelope);
                    }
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
