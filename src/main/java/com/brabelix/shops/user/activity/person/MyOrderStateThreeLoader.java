/*
 * Fetches one page of state-3 orders on a background thread and passes it to the main thread
 * through the activity's handler. The page number is read from unreceivedPage. Each order in the
 * reply is flattened into a map of strings and added to unreceivedPageList, and code 1024 is
 * posted only after the whole page parses, so MyOrderListHandler can move the buffer into the
 * shown list. A parse failure posts 1025 and a null reply posts 1026.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

/**
 * 分页加载状态为 3 的订单
 */
class MyOrderStateThreeLoader implements Runnable {

    /**
     * Holds the user credentials, the unreceivedPage counter, the page buffer and the handler that
     * this task uses.
     */
    private final MyOrderListActivity activity;

    /**
     * 构造一个新实例
     */
    MyOrderStateThreeLoader(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 请求参数
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Each request names the user by id and password and asks for orders in state 3.
        params.add(new BasicNameValuePair("device", "1"));
        params.add(new BasicNameValuePair("user_id", this.activity.userInfo.getId() + ""));
        params.add(new BasicNameValuePair("password", this.activity.userInfo.getPassword()));
        params.add(new BasicNameValuePair("state", "3"));
        // The counter is read once at the start of run, so it has to hold the wanted page before
        // the thread starts; for example, 2 requests the second page.
        params.add(new BasicNameValuePair("pageNo", this.activity.unreceivedPage + ""));

        // 请求接口，获取数据
        String result = HttpUtil
                .request("http://203.0.113.2/mall/order/userOrderBystate", params);
        // A null reply skips parsing and posts 1026.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply without a "data" array throws JSONException and posts 1025. An empty
                // array skips the loop and still posts 1024 with nothing buffered.
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    jsonObject = array.getJSONObject(i);

                    // A new map for each order keeps entries already buffered unchanged.
                    Map<String, String> map = new HashMap<String, String>();
                    // getString and getJSONObject throw JSONException for any absent key, so each
                    // field read here, nested ones included, must be present for the page to
                    // succeed.
                    String id = jsonObject.getString("id");

                    String date = jsonObject.getString("date");
                    String num = jsonObject.getString("num");
                    String state = jsonObject.getString("state");
                    String orderNo = jsonObject.getString("order_no");

                    JSONObject commodityObject = jsonObject.getJSONObject("commodity");
                    JSONObject shopObject = jsonObject.getJSONObject("shop");

                    String commodityId = commodityObject.getString("id");
                    String commodity = commodityObject.getString("commodity");
                    // The stored price is the commodity's discount_price.
                    String price = commodityObject.getString("discount_price");
                    String introduce = commodityObject.getString("introduce");
                    String pic = commodityObject.getString("pic");

                    String shopName = shopObject.getString("name");

                    // 用户收货地址数据
                    JSONObject receiveObject = jsonObject.getJSONObject("receiveAddress");
                    JSONObject provinceObject = receiveObject.getJSONObject("province");
                    JSONObject cityObject = receiveObject.getJSONObject("city");
                    JSONObject countyObject = receiveObject.getJSONObject("county");
                    String provinceName = provinceObject.getString("region_name");
                    String cityName = cityObject.getString("region_name");
                    String countyName = countyObject.getString("region_name");
                    String receiveName = receiveObject.getString("receive_name");
                    String address = receiveObject.getString("full_address");
                    String mobile = receiveObject.getString("mobile");

                    map.put("order_id", id);
                    map.put("order_date", date);
                    map.put("order_num", num);
                    map.put("order_state", state);
                    map.put("order_no", orderNo);
                    map.put("order_commodity_id", commodityId);
                    map.put("order_commodity_name", commodity);
                    map.put("order_commodity_price", price);
                    map.put("order_commodity_introduce", introduce);
                    map.put("order_commodity_pic", pic);
                    map.put("order_shop_name", shopName);
                    // Region names and the street address are joined with single spaces: province
                    // "P", city "C", county "D" and address "5 Street" give "P C D 5 Street".
                    map.put("order_address", provinceName + " " + cityName + " " + countyName + " "
                            + address);
                    map.put("order_receive_name", receiveName);
                    map.put("order_receive_mobile", mobile);

                    // 加入缓存
                    this.activity.unreceivedPageList.add(map);
                }
                // Posted after the loop, so the handler finds the complete page in
                // unreceivedPageList.
                activity.handler.sendEmptyMessage(1024);
            }
            catch (JSONException e) {
                activity.handler.sendEmptyMessage(1025);
            }
        }
        else {
            activity.handler.sendEmptyMessage(1026);
        }
    }
}
