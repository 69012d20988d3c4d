/*
 * Fetches a further page of nearby shops on a background thread for load-more. It posts the app's
 * current latitude and longitude with the page number held in activity.pageNo. It then stages the
 * parsed shops in the activity's secondPageItems. Afterwards it sends 21 so the handler appends
 * the staged shops and stops the load-more indicator. It sends 22 when nothing is staged or the
 * request or parse fails, which stops the indicator without new rows.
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

class NearShopMoreLoader implements Runnable {
    
    final HomeNearShopActivity activity;
    
    NearShopMoreLoader(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("key", "Lbs"));
        params.add(new BasicNameValuePair("latitude", activity.app.getLatitude() + ""));
        params.add(new BasicNameValuePair("longitude", activity.app.getLongitude() + ""));
        // The page is read when run() executes; onLoadMore raises pageNo before starting this
        // thread, so a first load-more from page 1 asks for page 2.
        params.add(new BasicNameValuePair("pageNo", activity.pageNo + ""));

        String url = "http://203.0.113.2/68shops/shop/mainShops";
        // A null reply skips parsing and sends 22, leaving the shown rows as they are.
        String value = HttpUtil.post(url, params);
        if (value != null) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // A missing "status" key throws JSONException, which also ends in 22.
                if (jsonObject.getString("status").equals("success")) {
                    JSONArray shopArray = jsonObject.getJSONArray("data");
                    // Building a local list keeps a half-parsed page out of the staging list. For
                    // example, an entry lacking "coor_y" drops the whole page.
                    List<Shop> parsedShops = new ArrayList<Shop>();
                    for (int i = 0; i < shopArray.length(); i++) {
                        JSONObject jShop = shopArray.getJSONObject(i);
                        // Fields are read exactly as in the initial loader; each must be present
                        // in every entry, and the final argument is fixed at 0.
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
                    // secondPageItems is shared with NearShopHandler, which appends it to
                    // firstPageItems on 21 and clears it.
                    activity.secondPageItems.addAll(parsedShops);
                    // The check is on the staging list as a whole, not just the shops parsed on
                    // this pass.
                    if (activity.secondPageItems.size() > 0) {
                        activity.handler.sendEmptyMessage(21);
                    } else {
                        activity.handler.sendEmptyMessage(22);
                    }
                } else {
                    activity.handler.sendEmptyMessage(22);
                }
            } catch (JSONException e) {
                // The error is logged and reported as 22, so the handler still stops the load-more
                // indicator.
                e.printStackTrace();
                activity.handler.sendEmptyMessage(22);
            }
        } else {
            activity.handler.sendEmptyMessage(22);
        }
    }
    
}
