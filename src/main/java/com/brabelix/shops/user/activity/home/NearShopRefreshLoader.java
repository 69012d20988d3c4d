/*
 * Reloads nearby shops for a pull refresh on a background thread. It posts the device, a fixed
 * key, the app's current latitude and longitude, and activity.pageNo, which onRefresh has just
 * reset to 1. The parsed shops are staged in the activity's secondPageItems. The handler then
 * receives 19, which replaces the shown list and stops the refresh indicator. It receives 20 for
 * an empty page, a status other than "success", a null reply or a JSON error, which stops the
 * indicator but keeps the old rows.
 */
package com.brabelix.shops.user.activity.home;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearShopRefreshLoader implements Runnable {
    
    final HomeNearShopActivity activity;
    
    NearShopRefreshLoader(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("key", "Lbs"));
        params.add(new BasicNameValuePair("latitude", activity.app.getLatitude() + ""));
        params.add(new BasicNameValuePair("longitude", activity.app.getLongitude() + ""));
        // pageNo is read when the thread runs, so it must already hold the page to reload,
        // normally 1.
        params.add(new BasicNameValuePair("pageNo", activity.pageNo + ""));

        String url = "http://203.0.113.2/68shops/shop/mainShops";
        // A null reply is reported as 20, leaving the current rows on screen.
        String value = HttpUtil.post(url, params);
        if (value != null) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // A missing "status" key throws JSONException and is handled by the catch below.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray shopArray = jsonObject.getJSONArray("data");
                    // Parsing into a local list means a failure on any entry stages nothing, and
                    // the refresh then ends with the old rows intact.
                    List<Shop> parsedShops = new ArrayList<Shop>();
                    for (int i = 0; i < shopArray.length(); i++) {
                        JSONObject jShop = shopArray.getJSONObject(i);
                        // The same field set as the other shop loaders is required in each entry,
                        // with 0 passed as the last argument.
                        Shop shop = new Shop(jShop.getInt("id"),
                                             jShop.getString("contact"),
                                             jShop.getString("note"),
                                             jShop.getString("pic1"),
                                             jShop.getString("pic2"),
                                             jShop.getString("pic3"),
                                             jShop.getString("pic4"),
                                             jShop.getString("phone"),
                                             jShop.getString("createtime"),
                                             jShop.getInt("state"),
                                             jShop.getInt("custom"),
                                             jShop.getString("name"),
                                             jShop.getString("address"),
                                             jShop.getDouble("coor_x"),
                                             jShop.getDouble("coor_y"),
                                             jShop.getDouble("avg_rating"),
                                             jShop.getString("integral"),
                                             jShop.getInt("level"),
                                             0);
                        parsedShops.add(shop);
                    }
                    // The handler copies secondPageItems over firstPageItems on 19 and then
                    // empties it, so the staging list is clear for the next load.
                    activity.secondPageItems.addAll(parsedShops);
                    // The count covers the whole staging list after the add, including anything
                    // still waiting from before.
                    if (activity.secondPageItems.size() > 0) {
                        activity.handler.sendEmptyMessage(19);
                    } else {
                        activity.handler.sendEmptyMessage(20);
                    }
                } else {
                    activity.handler.sendEmptyMessage(20);
                }
            } catch (JSONException e) {
                // The parse error is printed and then sent as 20, so the refresh indicator still
                // stops.
                e.printStackTrace();
                activity.handler.sendEmptyMessage(20);
            }
        } else {
            activity.handler.sendEmptyMessage(20);
        }
    }

}
