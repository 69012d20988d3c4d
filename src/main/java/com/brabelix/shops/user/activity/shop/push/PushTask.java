/*
 * Posts the selected commodity id, the comma-separated userIds, and the current user's id and
 * password to the push endpoint on a worker thread, then reports to PushResultHandler. A success
 * status sends 512 and any other status sends 513, each with the server's "data" string as
 * msg.obj. No response or a JSON error sends 1280 with no object.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向选中的附近用户推送商品
 * 
 */
class PushTask implements Runnable {

    final PushCommodityActivity activity;

    PushTask(PushCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("device", "1"));
        paramsList.add(new BasicNameValuePair("commo_id", new StringBuilder(
                String.valueOf(activity.commodityId)).toString())); // 商品ID
        paramsList.add(new BasicNameValuePair("user_list_ID", activity.userIds)); // 用户列表
        // The credentials come from userInfo, which was taken from the application's current user
        // when the push screen was created.
        paramsList.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(activity.userInfo.getId()))
                .toString()));
        paramsList.add(new BasicNameValuePair("password", activity.userInfo.getPassword()));
        String data = HttpUtil.request("http://203.0.113.2/store/user/pushCommodityToNearUser",
                paramsList);
        if (data != null) {
            Log.i("======data=======", data);
            try {
                JSONObject json = new JSONObject(data);
                if (json.getString("status").equals("success")) { // 推送成功
                    Message msg = activity.handler.obtainMessage(
                            512, json.getString("data"));
                    activity.handler.sendMessage(msg);
                } else {
                    Message msg = activity.handler.obtainMessage(
                            513, json.getString("data"));
                    activity.handler.sendMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1280);
            }
        } else {
            activity.handler.sendEmptyMessage(1280);
        }

    }

}
