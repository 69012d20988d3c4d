/*
 * Loads the first page of nearby shops on a background thread. It posts the device, a fixed key
 * and the app's current latitude and longitude with page 1. Each entry of the "data" array becomes
 * a Shop in a local list, and the list is added to the activity's secondPageItems. The handler
 * then gets 17 if the staging list holds shops, or 18 for an empty page, a status other than
 * "success", a null reply or a JSON error. Unlike the refresh and load-more loaders, it never
 * reads activity.pageNo.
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

class NearShopInitialLoader implements Runnable {
    
    final HomeNearShopActivity activity;
    
    NearShopInitialLoader(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("key", "Lbs"));
        // Coordinates are read from the app object when the thread runs and sent as their default
        // decimal strings.
        params.add(new BasicNameValuePair("latitude", activity.app.getLatitude() + ""));
        params.add(new BasicNameValuePair("longitude", activity.app.getLongitude() + ""));
        // The page is fixed at "1" here, whatever activity.pageNo holds.
        params.add(new BasicNameValuePair("pageNo", "1"));

        String url = "http://203.0.113.2/68shops/shop/mainShops";
        String value = HttpUtil.post(url, params);
        if (value != null) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray shopArray = jsonObject.getJSONArray("data");
                    // Shops are parsed into a local list first, so a JSON error on the fifth entry
                    // stages none of the page.
                    List<Shop> parsedShops = new ArrayList<Shop>();
                    for (int i = 0; i < shopArray.length(); i++) {
                        JSONObject jShop = shopArray.getJSONObject(i);
                        // getInt and getDouble throw JSONException when a key is missing or its
                        // value can't be read as a number. Every listed field must therefore be
                        // present in each entry. The last constructor argument is set to 0 for
                        // every shop loaded here.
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
                    // secondPageItems is the hand-off to the handler, which copies it into
                    // firstPageItems on 17 and clears it.
                    activity.secondPageItems.addAll(parsedShops);
                    // The size check covers the whole staging list after the add, not only the
                    // shops just parsed.
                    if (activity.secondPageItems.size() > 0) {
                        activity.handler.sendEmptyMessage(17);
                    } else {
                        activity.handler.sendEmptyMessage(18);
                    }
                } else {
                    // A non-"success" status is handled the same way as an empty page, so the
                    // loading dialog is still dismissed.
                    activity.handler.sendEmptyMessage(18);
                }
            } catch (JSONException e) {
                // The parse error is logged and then reported as 18, so the handler still closes
                // the dialog and sets an adapter.
                e.printStackTrace();
                activity.handler.sendEmptyMessage(18);
            }
        } else {
            activity.handler.sendEmptyMessage(18);
        }
    }

}
