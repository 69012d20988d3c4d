/*
 * Fetches one page of the user's favourite shops on a background thread, using the page number in
 * the activity's shopPage. Each entry's nested shop object becomes a Shop model. The page is built
 * in a local list and added to shopPageList only once every entry has parsed, and then message 594
 * goes to the handler. A non-success status, a parse error or a null response send 595 instead.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.HttpUtil;

class FavoriteShopLoader
  implements Runnable
{
  final FavoriteActivity activity;

  FavoriteShopLoader(FavoriteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    List params = new ArrayList();
    params.add(new BasicNameValuePair("device", "1"));
    params.add(new BasicNameValuePair("user_id", new StringBuilder(String.valueOf(this.activity.userId)).toString()));
    // The token is sent under the password key, as in the commodity loader.
    params.add(new BasicNameValuePair("password", this.activity.token));
    params.add(new BasicNameValuePair("pageNo", new StringBuilder(String.valueOf(this.activity.shopPage)).toString()));
    String response = HttpUtil.post("http://203.0.113.10/api/collection/getAllCollectionShops", params);
    if (response != null)
    {
      try
      {
        JSONObject result = new JSONObject(response);
        if (result.getString("status").equals("success"))
        {
          JSONArray items = result.getJSONArray("shops");
          // Collecting into a local list first means that a JSONException part way through leaves
          // shopPageList untouched.
          List<Shop> pageShops = new ArrayList<Shop>();
          for (int i = 0; i < items.length(); i++)
          {
            JSONObject shopJson = items.getJSONObject(i).getJSONObject("shop");
            // Every listed key must be present with a compatible type, and the final argument is
            // fixed at 0 rather than read from the reply.
            Shop shop = new Shop(shopJson.getInt("id"), shopJson.getString("contact"), shopJson.getString("note"), shopJson.getString("pic1"), shopJson.getString("pic2"), shopJson.getString("pic3"), shopJson.getString("pic4"), shopJson.getString("phone"), shopJson.getString("createtime"), shopJson.getInt("state"), shopJson.getInt("custom"), shopJson.getString("name"), shopJson.getString("address"), shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), shopJson.getDouble("avg_rating"), shopJson.getString("integral"), shopJson.getInt("level"), 0);
            pageShops.add(shop);
          }
          this.activity.shopPageList.addAll(pageShops);
          this.activity.handler.sendEmptyMessage(594);
          return;
        }
        this.activity.handler.sendEmptyMessage(595);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        this.activity.handler.sendEmptyMessage(595);
      }
    }
    else
    {
      this.activity.handler.sendEmptyMessage(595);
    }
  }
}
