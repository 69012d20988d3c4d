/*
 * Reloads the user's won group orders on a background thread for the page number held in the
 * activity, parsing each order exactly as the other two loaders do. The parsed orders are appended
 * to orderPageList, and message 802 tells the handler to replace orderList with them, so a refresh
 * shows only this page. A non-success status, a parse error or a null response send 800, which the
 * handler shares with the other loaders.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class GroupOrderRefreshLoader
  implements Runnable
{
  final GroupOrderActivity activity;

  GroupOrderRefreshLoader(GroupOrderActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    List params = new ArrayList();
    params.add(new BasicNameValuePair("device", "1"));
    params.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(this.activity.userId)).toString()));
    params.add(new BasicNameValuePair("password", this.activity.token));
    // Unlike in the initial loader, pageNo is taken from the activity's page field when the task
    // runs, so the page must be set before the task starts.
    params.add(new BasicNameValuePair("pageNo", new StringBuilder(String.valueOf(this.activity.page)).toString()));
    params.add(new BasicNameValuePair("pageSize", "6"));
    // This is the same endpoint as the other group order loaders; only the page number and the
    // resulting message differ.
    String response = HttpUtil.post("http://203.0.113.10/api/groupOrder/getUserWinOrder", params);
    if (response != null)
    {
      try
      {
        JSONObject result = new JSONObject(response);
        if (result.getString("status").equals("success"))
        {
          JSONArray orders = result.getJSONArray("orders");
          for (int i = 0; i < orders.length(); i++)
          {
            // The map keys mirror the reply's field names, apart from group, which holds the built
            // GroupInfo.
            Map order = new HashMap();
            JSONObject orderJson = orders.getJSONObject(i);
            JSONObject groupJson = orderJson.getJSONObject("group");
            JSONObject shopJson = groupJson.getJSONObject("shop");
            // The Shop's final argument is fixed at 0 rather than read from the reply.
            Shop shop = new Shop(shopJson.getInt("id"), shopJson.getString("contact"), shopJson.getString("note"), shopJson.getString("pic1"), shopJson.getString("pic2"), shopJson.getString("pic3"), shopJson.getString("pic4"), shopJson.getString("phone"), shopJson.getString("createtime"), shopJson.getInt("state"), shopJson.getInt("custom"), shopJson.getString("name"), shopJson.getString("address"), shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), shopJson.getDouble("avg_rating"), shopJson.getString("integral"), shopJson.getInt("level"), 0);
            GroupInfo groupInfo = new GroupInfo(groupJson.getInt("group_id"), groupJson.getString("title"), groupJson.getString("introduce"), groupJson.getString("s_pic1"), groupJson.getString("pic1"), groupJson.getString("pic2"), groupJson.getString("pic3"), groupJson.getString("pic4"), groupJson.getString("pic5"), groupJson.getDouble("price_68"), groupJson.getDouble("price"), shop, groupJson.getInt("inventory"), groupJson.getString("end_time"), groupJson.getInt("show_level"), groupJson.getInt("status"));
            order.put("group", groupInfo);
            order.put("order_id", orderJson.getString("order_id"));
            order.put("order_no", orderJson.getString("order_no"));
            order.put("mobile", orderJson.getString("mobile"));
            order.put("mobile_mantissa", orderJson.getString("mobile_mantissa"));
            order.put("note", orderJson.getString("note"));
            order.put("create_time", orderJson.getString("create_time"));
            order.put("status", orderJson.getString("status"));
            this.activity.orderPageList.add(order);
          }
          // Message 802 makes the handler replace orderList rather than append, so orders from
          // earlier pages disappear after a refresh.
          this.activity.handler.sendEmptyMessage(802);
          return;
        }
        this.activity.handler.sendEmptyMessage(800);
      }
      catch (JSONException e)
      {
        // The exception is dropped without logging, and only message 800 reaches the handler.
        this.activity.handler.sendEmptyMessage(800);
      }
    }
    else
    {
      this.activity.handler.sendEmptyMessage(800);
    }
  }
}
