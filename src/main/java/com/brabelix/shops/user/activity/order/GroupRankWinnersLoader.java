/*
 * Fetches the winners for activity.group on the day held in activity.todayString. It replaces the
 * contents of activity.rankItems with GroupOrder entries and of activity.winnerItems with maps of
 * a User and its count string. GroupRankWinningHandler then receives 1345 after a full parse,
 * which rebuilds both adapters, or 1346 for a null reply, a non-success status or any JSON error.
 * GroupRankWinningDateListener writes todayString, so a date picked there is the one this class
 * posts.
 */
package com.brabelix.shops.user.activity.order;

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

class GroupRankWinnersLoader implements Runnable {
    final GroupRankWinningActivity activity;

    GroupRankWinnersLoader(GroupRankWinningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("device", "1"));
        // When set by the date listener, todayString is year-month-day with no zero padding.
        nvps.add(new BasicNameValuePair("time", activity.todayString));
        nvps.add(new BasicNameValuePair("group_id", activity.group.getId() + ""));
        String result = HttpUtil.post("http://203.0.113.2/mall/groupOrder/getWinnersList", nvps);
        // Both lists are cleared before the reply is even checked. After a failed request they
        // therefore hold nothing from an earlier load.
        activity.rankItems.clear();
        activity.winnerItems.clear();
        if (result != null) {
            int what;
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                if (status.equals("success")) {
                    JSONArray array = jsonObject.getJSONArray("orders");
                    for(int i=0;i<array.length();i++) {
                        JSONObject item = array.getJSONObject(i);
                        GroupOrder order = new GroupOrder(
                                item.getInt("order_id"), item.getString("order_no"), item.getString("mobile"), item.getInt("mobile_mantissa"),
                                item.getString("create_time"), item.getString("note"), item.getInt("status"));
                        activity.rankItems.add(order);
                    }
                    JSONArray array_2 = jsonObject.getJSONArray("user_list");
                    JSONArray array_3 = jsonObject.getJSONArray("counts");
                    for(int i=0;i<array_2.length();i++) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        JSONObject obj = array_2.getJSONObject(i);
                        // user_list and counts are parallel arrays matched by index, so
                        // user_list[2] pairs with counts[2]. If counts is shorter, getJSONObject
                        // throws, the load ends in 1346, and rows parsed so far are kept.
                        JSONObject obj_2 = array_3.getJSONObject(i);
                        // Here the user fields sit directly on the array entry with myshop nested
                        // inside it, unlike the users array of the top-ranking reply.
                        JSONObject shop = obj.getJSONObject("myshop");
                        String count = obj_2.getString("count");
                        item.put("user", new User(
                                obj.getInt("user_id"), obj.getString("nickname"), obj.getString("user_phone"), obj.getString("user_email"),
                                obj.getString("password"), obj.getString("mikey"), obj.getInt("sex"), obj.getString("birth_date"),
                                obj.getString("signature"), obj.getString("phone"), obj.getString("email"), obj.getString("createtime"),
                                obj.getString("lasttime"), obj.getString("lastip"), obj.getString("pic"), obj.getInt("reg_way"),
                                obj.getString("integral"), obj.getString("import_user"), obj.getString("push_id"), obj.getString("channelId"),
                                shop.getInt("id")));
                        item.put("count", count);
                        activity.winnerItems.add(item);
                    }
                    what = 1345;
                } else {
                    what = 1346;
                }
                activity.handler.sendEmptyMessage(what);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1346);
            }
        } else {
            activity.handler.sendEmptyMessage(1346);
        }
    }
}
