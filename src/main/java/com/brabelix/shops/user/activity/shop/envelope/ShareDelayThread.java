/*
 * Claims an envelope for the detail screen's user on its own thread and reports the outcome as a
 * toast. It posts the id and password from shopInfo together with the envelope id. It then shows a
 * success toast, the server's message, or a network-error toast. The finally block schedules the
 * looper to quit after 3500 ms and then blocks in Looper.loop, so the thread ends only after that
 * delay.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ShareDelayThread extends Thread {
    final EnvelopeDetailActivity activity;
    private final int envelopeId;

    ShareDelayThread(EnvelopeDetailActivity detailActivity, int envelopeId) {
        this.activity = detailActivity;
        this.envelopeId = envelopeId;
    }

    @Override
    public void run() {
        // A looper is needed so that Toast can be shown from this worker thread
        Looper.prepare();
        List params = new ArrayList();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(this.activity.shopInfo.getId())));
        params.add(new BasicNameValuePair("password", this.activity.shopInfo.getPassword()));
        params.add(new BasicNameValuePair("envelope_id", String.valueOf(this.envelopeId)));
        String response = HttpUtil.post("http://203.0.113.2/shopapp/envelope/getRedRecord", params);
        // With a null response the try block never runs, so no toast appears and the looper is
        // never entered.
        if (response != null)
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("status").equals("success")) {
                    Toast.makeText(this.activity, "成功领取红包", 0).show();
                    return;
                }
                // On any status other than "success", the server's "message" is shown; if that key
                // is missing, getString throws and the network-error toast appears instead.
                String message = json.getString("message");
                Toast.makeText(this.activity, message, 0).show();
                return;
            } catch (JSONException e) {
                Toast.makeText(this.activity, "网络异常", 0).show();
                e.printStackTrace();
                return;
            } finally {
                // Quits the looper once the toast has had its time, so the thread ends
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // myLooper is this thread's looper because the Handler above was created
                        // on this thread without an explicit looper.
                        Looper.myLooper().quit();
                    }
                }, 3500);
                // The finally block runs even after the returns in try and catch, so the toasts
                // stay on a live looper until the delayed quit.
                Looper.loop();
            }
    }
}
