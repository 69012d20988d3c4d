/*
 * Fetches one page of group listings on a background thread and stages them for the UI. It posts
 * the device, a status filter and the activity's current page number. Each entry of the reply's
 * "data" array becomes a Shop nested in a GroupInfo, and these are added to the activity's
 * secondPageItems. It then signals the handler with 37 when the staging list holds items. It sends
 * 38 for an empty page, a status other than "success", a null reply or a JSON error, so the
 * load-more indicator is stopped in each of these cases.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupListLoader implements Runnable {
    
    final HomeGruopListActivity activity;
    
    GroupListLoader(HomeGruopListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("status", "0"));
        // pageNo is read here, when run() executes. Whoever starts this thread must therefore set
        // activity.pageNo first; onLoadMore, for instance, increments it before starting its
        // thread.
        params.add(new BasicNameValuePair("pageNo", activity.pageNo + ""));

        String url = "http://203.0.113.2/68shops/group/getGroupList_page";
        String value = HttpUtil.post(url, params);
        // A null reply is treated as a failed load and reported with 38, leaving firstPageItems
        // unchanged.
        if (value != null) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // A missing "status" key throws JSONException and also ends in 38.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray groupArray = jsonObject.getJSONArray("data");
                    // Entries are collected in a local list and staged only after the whole array
                    // parses. A bad field partway through, such as a missing "pic3" in the fifth
                    // entry, therefore stages none of the page.
                    List<GroupInfo> parsed = new ArrayList<GroupInfo>();
                    for (int i = 0; i < groupArray.length(); i++) {
                        JSONObject jGroup = groupArray.getJSONObject(i);
                        JSONObject jhotel = jGroup.getJSONObject("shop");
                        // The nested "shop" object is read with the same field set the nearby-shop
                        // loaders use, and the last Shop constructor argument is fixed at 0 rather
                        // than taken from the JSON.
                        Shop hotel = new Shop(jhotel.getInt("id"),
                                              jhotel.getString("contact"),
                                              jhotel.getString("note"),
                                              jhotel.getString("pic1"),
                                              jhotel.getString("pic2"),
                                              jhotel.getString("pic3"),
                                              jhotel.getString("pic4"),
                                              jhotel.getString("phone"),
                                              jhotel.getString("createtime"),
                                              jhotel.getInt("state"),
                                              jhotel.getInt("custom"),
                                              jhotel.getString("name"),
                                              jhotel.getString("address"),
                                              jhotel.getDouble("coor_x"),
                                              jhotel.getDouble("coor_y"),
                                              jhotel.getDouble("avg_rating"),
                                              jhotel.getString("integral"),
                                              jhotel.getInt("level"),
                                              0);
                        // Every getter throws JSONException when its key is absent or its value
                        // can't be converted. Each listed field, including "price_68" and
                        // "end_time", must therefore appear in every entry.
                        GroupInfo gruopInfo = new GroupInfo(jGroup.getInt("group_id"),
                                                           jGroup.getString("title"),
                                                           jGroup.getString("introduce"),
                                                           jGroup.getString("s_pic1"),
                                                           jGroup.getString("pic1"),
                                                           jGroup.getString("pic2"),
                                                           jGroup.getString("pic3"),
                                                           jGroup.getString("pic4"),
                                                           jGroup.getString("pic5"),
                                                           jGroup.getDouble("price_68"),
                                                           jGroup.getDouble("price"),
                                                           hotel,
                                                           jGroup.getInt("inventory"),
                                                           jGroup.getString("end_time"),
                                                           jGroup.getInt("show_level"), 
                                                           jGroup.getInt("status"));
                        parsed.add(gruopInfo);
                    }
                    // secondPageItems is shared with the handler, which appends it to
                    // firstPageItems on 37 and then clears it.
                    activity.secondPageItems.addAll(parsed);
                    
                    // The check counts the whole staging list, not just this page, so items
                    // already waiting there also lead to 37.
                    if (activity.secondPageItems.size() > 0) {
                        activity.handler.sendEmptyMessage(37);
                        
                    } else {
                        activity.handler.sendEmptyMessage(38);
                    }
                } else {
                    activity.handler.sendEmptyMessage(38);
                }
            } catch (JSONException e) {
                // Parse errors are logged and then reported like an empty page, so the UI still
                // stops its load-more indicator.
                e.printStackTrace();
                activity.handler.sendEmptyMessage(38);
            }
        } else {
            activity.handler.sendEmptyMessage(38);
        }
    }
    
}
