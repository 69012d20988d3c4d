/*
 * Loads one shop by id on a worker thread and stores it in the activity's shop field, then posts
 * 512 so ShopDetailHandler renders it. A non-success status posts 769 with the server's data text,
 * and a null response or a JSON error posts 771. No dialog is created here; the handler dismisses
 * one only if it exists.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ShopDetailLoader implements Runnable {

    final ShopDetailActivity activity;

    ShopDetailLoader(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List nameValuePairs1 = new ArrayList();
        nameValuePairs1.add(new BasicNameValuePair("device", "1"));
        nameValuePairs1.add(new BasicNameValuePair("shop_id", new StringBuilder(String.valueOf(this.activity.shopId)).toString()));
        // A null result means no usable response and leads to 771.
        String result = HttpUtil.request("http://203.0.113.10/mall/shop/getShopByID", nameValuePairs1);
        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String status = jsonObject1.getString("status");
                if (status.equals("success")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("shop");
                    // The field is assigned before 512 is posted, so the handler reads the new
                    // shop. A missing field throws before the assignment, leaving the previous
                    // value and posting 771. The last constructor argument is always 0 and is not
                    // read from the JSON.
                    this.activity.shop = new Shop(jsonObject2.getInt("id"), jsonObject2.getString("contact"), jsonObject2.getString("note"), jsonObject2.getString("pic1"), jsonObject2.getString("pic2"), jsonObject2.getString("pic3"), jsonObject2.getString("pic4"), jsonObject2.getString("phone"), jsonObject2.getString("createtime"), jsonObject2.getInt("state"), jsonObject2.getInt("custom"), jsonObject2.getString("name"), jsonObject2.getString("address"), jsonObject2.getDouble("coor_x"), jsonObject2.getDouble("coor_y"), jsonObject2.getDouble("avg_rating"), jsonObject2.getString("integral"), jsonObject2.getInt("level"), 0);
                    this.activity.handler.sendEmptyMessage(512);
                    return;
                }
                // A non-success status reuses code 769, so the screen shows the server's text as a
                // toast, just as it does for a failed favorite.
                Message message = this.activity.handler.obtainMessage(769, jsonObject1.getString("data"));
                this.activity.handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.handler.sendEmptyMessage(771);
            }
        } else {
            this.activity.handler.sendEmptyMessage(771);
        }
    }
}
