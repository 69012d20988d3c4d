/*
 * Sends a shop-to-shop transfer on a background thread. It uses the source shop id, target shop id
 * and amount already stored on the activity, plus the trimmed remark text. The outcome goes to the
 * activity's handler: 568 on success, 569 with the server's data message when the status is not
 * success, and 576 when there is no response or it cannot be parsed.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ShopTransferTask implements Runnable {

    final TransferToShopActivity activity;

    ShopTransferTask(TransferToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 向后台发送数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        // Ids are sent as decimal strings; targetShopId is reset to 0 by every edit of the phone
        // field.
        params.add(new BasicNameValuePair("shop_id", activity.shopId + "")); // 发起转账
        // The shop flow sends 0 here, where the user flow sends 1.
        params.add(new BasicNameValuePair("goal_type", "0")); // 对方类型,用户和店铺
        params.add(new BasicNameValuePair("goal_id", activity.targetShopId + ""));
        params.add(new BasicNameValuePair("integral", activity.transferAmount));
        String info = activity.remarkEdit.getText().toString().trim();
        // An empty remark is sent as an empty note.
        params.add(new BasicNameValuePair("note", info));
        String url = HttpUtil.request("http://203.0.113.10/shopapp/shop/shopIntegralTransfer", params);
        if (url != null) {
            Log.i("---transfer--", url);
            try {
                JSONObject job = new JSONObject(url);
                String status = job.getString("status");
                if (status != null && status.equals("success")) {
                    activity.handler.sendEmptyMessage(568);
                } else {
                    // A failure reply without a data string makes getString throw, so the catch
                    // reports 576 instead.
                    Message msg1 = activity.handler.obtainMessage(569, job.getString("data"));
                    activity.handler.sendMessage(msg1);
                }
            } catch (JSONException e) {
                activity.handler.sendEmptyMessage(576);
            }
        } else {
            activity.handler.sendEmptyMessage(576);
        }
    }
}
