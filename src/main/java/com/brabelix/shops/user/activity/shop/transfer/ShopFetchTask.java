/*
 * Looks up shops by the phone number held on the activity, on a background thread. It posts the
 * phone to the server, turns each entry of the JSON data array into a Shop, and hands the list to
 * the activity's handler thread. There the list replaces targetShops and signals 565, or 564 when
 * it is empty; a non-success status, a parse error or a null response each signal 566. The phone
 * is captured before the request so that a reply for an outdated number can be dropped.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.util.Log;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopFetchTask implements Runnable {

    final TransferToShopActivity activity;

    ShopFetchTask(TransferToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 向后台发送数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        // Captured once so the request and the later staleness check use the same value, even if
        // the phone watcher overwrites shopPhone while the request is running.
        final String phone = activity.shopPhone;
        params.add(new BasicNameValuePair("shop_phone", phone));
        String url = HttpUtil.request("http://203.0.113.10/shopapp/shop/getShopsByPhone", params);
        // A null response from HttpUtil.request is reported the same way as a failed lookup.
        if (url != null) {
            Log.i("---data--shop---", url);
            try {
                JSONObject job = new JSONObject(url);
                String status = job.getString("status");
                if (status != null && status.equals("success")) {
                    final List shops = new ArrayList();
                    JSONArray userArr = job.getJSONArray("data");
                    JSONObject shopJob;
                    for (int i = 0; i < userArr.length(); i++) {
                        shopJob = userArr.getJSONObject(i);
                        // Every field is read with a required getter, so one missing or mistyped
                        // key in any entry throws JSONException and the whole lookup reports 566
                        // instead of a partial list. The last constructor argument is always 0
                        // here.
                        Shop shop = new Shop(shopJob.getInt("id"),
                            shopJob.getString("contact"), shopJob.getString("note"),
                            shopJob.getString("pic1"), shopJob.getString("pic2"),
                            shopJob.getString("pic3"), shopJob.getString("pic4"),
                            shopJob.getString("phone"), shopJob.getString("createtime"),
                            shopJob.getInt("state"), shopJob.getInt("custom"),
                            shopJob.getString("name"), shopJob.getString("address"),
                            shopJob.getDouble("coor_x"), shopJob.getDouble("coor_y"),
                            shopJob.getDouble("avg_rating"), shopJob.getString("integral"),
                            shopJob.getInt("level"), 0);
                        shops.add(shop);
                    }
                    // The list is swapped into targetShops on the handler's thread, not on this
                    // worker thread.
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the result if the activity's phone has changed since the
                            // request was built; the null-safe comparison also counts two nulls as
                            // a match.
                            if (phone == null ? activity.shopPhone == null : phone.equals(activity.shopPhone)) {
                                activity.targetShops.clear();
                                activity.targetShops.addAll(shops);
                                // Example: a data array with two shops sends 565, which opens the
                                // selection menu, while an empty array sends 564, which shows the
                                // not-found icon.
                                activity.handler.sendEmptyMessage(shops.size() == 0 ? 564 : 565);
                            }
                        }
                    });
                } else {
                    activity.handler.sendEmptyMessage(566);
                }
            } catch (JSONException e) {
                activity.handler.sendEmptyMessage(566);
            }
        } else {
            activity.handler.sendEmptyMessage(566);
        }
    }
}
