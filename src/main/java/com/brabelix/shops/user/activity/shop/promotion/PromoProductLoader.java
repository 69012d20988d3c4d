/*
 * Fetches one page of a shop's promotion products on a background thread and hands the result to
 * the list screen through its handler. It posts shopId and pageNo from the activity along with
 * fixed device and status values. Each entry of the "products" array is parsed into a Commodity
 * whose Shop carries only an id, and is appended to activity.loadedProducts. Success is signalled
 * with 337, and each failure path (no response, non-success status, JSON error) with 336;
 * PromoListHandler turns both into list updates.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载指定店铺的所有参与促销活动的商品
 * 
 * 
 */
class PromoProductLoader implements Runnable {

    final PromoProductListActivity activity;

    PromoProductLoader(PromoProductListActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载指定商店的所有参与促销活动的商品信息
     */
    @Override
    public void run() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("device", "1"));
        paramsList.add(new BasicNameValuePair("shop_id", new StringBuilder(String
                .valueOf(activity.shopId)).toString()));
        paramsList.add(new BasicNameValuePair("status", "3"));
        paramsList.add(new BasicNameValuePair("pageNo", new StringBuilder(String
                .valueOf(activity.pageNo)).toString()));
        String data = HttpUtil.request("http://203.0.113.2/store/promo/getPromoProductList", paramsList);
        // A null return from HttpUtil.request goes straight to message 336.
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.getString("status").equals("success")) { // 服务器响应成功
                    JSONArray proArray = json.getJSONArray("products");
                    // Items are appended to loadedProducts from this worker thread;
                    // PromoListHandler copies and clears that list on the UI thread after the
                    // message arrives.
                    for (int i = 0; i < proArray.length(); i++) {
                        JSONObject jsonObject = proArray.getJSONObject(i);
                        JSONObject shopJson = jsonObject.getJSONObject("shop");
                        Shop shop = new Shop();
                        shop.setId(shopJson.getInt("id")); // 设置商铺的Id
                        Commodity commodity = new Commodity(jsonObject.getInt("id"), shop,
                                jsonObject.getString("commodity"),
                                jsonObject.getString("introduce"),
                                jsonObject.getDouble("price"),
                                jsonObject.getDouble("discount_price"),
                                jsonObject.getString("pic"), jsonObject.getInt("status"),
                                jsonObject.getInt("inventory"), jsonObject.getInt("sales"),
                                jsonObject.getString("add_time"),
                                jsonObject.getInt("integral_ratio"));
                        activity.loadedProducts.add(commodity);
                    }
                    activity.handler.sendEmptyMessage(337);
                } else {
                    activity.handler.sendEmptyMessage(336);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(336);
            }
        } else {
            activity.handler.sendEmptyMessage(336);
        }
    }

}
