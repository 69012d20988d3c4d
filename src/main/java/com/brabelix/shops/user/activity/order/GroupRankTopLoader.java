/*
 * Loads the order ranking and top members for activity.groupBuy on a worker thread. It fills
 * activity.rankItems with one GroupOrder per entry of orders, and activity.memberItems with a map
 * of a User and its count string per entry of users. GroupRankHandler then receives 65 after both
 * arrays parse, 66 carrying the server's msg for a non-success status, or 67 for a null reply or
 * any JSON error. Neither list is cleared first, so entries are appended to those already present.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.GroupOrder;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class GroupRankTopLoader implements Runnable {
    final GroupRankActivity activity;

    GroupRankTopLoader(GroupRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("device", "1"));
        nvps.add(new BasicNameValuePair("group_id", activity.groupBuy.getId() + ""));
        String result = HttpUtil.post("http://203.0.113.2/mall/groupOrder/getgroupOrderTop", nvps);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                int what;
                if (status.equals("success")) {
                    JSONArray array = jsonObject.getJSONArray("orders");
                    // A JSON error partway through leaves the orders already parsed in rankItems,
                    // and 67 is sent.
                    for(int i=0;i<array.length();i++) {
                        JSONObject item = array.getJSONObject(i);
                        GroupOrder order = new GroupOrder(
                                item.getInt("order_id"), item.getString("order_no"), item.getString("mobile"), item.getInt("mobile_mantissa"),
                                item.getString("create_time"), item.getString("note"), item.getInt("status"));
                        activity.rankItems.add(order);
                    }
                    JSONArray array_2 = jsonObject.getJSONArray("users");
                    for (int i = 0; i < array_2.length(); i++) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        JSONObject obj = array_2.getJSONObject(i);
                        // Each users entry wraps a user object next to its own count field. In the
                        // winners reply, by contrast, users and counts arrive as two parallel
                        // arrays.
                        JSONObject user = obj.getJSONObject("user");
                        JSONObject shop = user.getJSONObject("myshop");
                        // count is kept as a string and is not parsed as a number here.
                        String count = obj.getString("count");
                        item.put("user", new User(
                                user.getInt("user_id"), user.getString("nickname"), user.getString("user_phone"), user.getString("user_email"),
                                user.getString("password"), user.getString("mikey"), user.getInt("sex"), user.getString("birth_date"),
                                user.getString("signature"), user.getString("phone"), user.getString("email"), user.getString("createtime"),
                                user.getString("lasttime"), user.getString("lastip"), user.getString("pic"), user.getInt("reg_way"),
                                user.getString("integral"), user.getString("import_user"), user.getString("push_id"), user.getString("channelId"),
                                shop.getInt("id")));
                        item.put("count", count);
                        activity.memberItems.add(item);
                    }
                    what = 65;
                } else {
                    what = 66;
                    // msg is required here: if it is absent, the JSONException path sends 67
                    // instead of 66.
                    String msg = jsonObject.getString("msg");
                    Message message = activity.handler.obtainMessage(what, msg);
                    activity.handler.sendMessage(message);
                    // Returning here keeps the sendEmptyMessage below from also posting 66 without
                    // the message text.
                    return;
                }
                activity.handler.sendEmptyMessage(what);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(67);
            }
        } else {
            activity.handler.sendEmptyMessage(67);
        }
    }
}
