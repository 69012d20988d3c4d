/*
 * Fetches one page of ratings for the activity's commodity on a worker thread and hands them over
 * through the activity's handler. It posts the commodity id, a fixed device value and the current
 * page number, and expects a JSON array back. Each element becomes an EvaluationCommo whose nested
 * commodity, shop and user objects are built from that same element. Parsed items reach
 * activity.evaluations in one addAll after the last element, followed by message 385; a null
 * response or a JSONException sends 384 instead.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.EvaluationCommo;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommodityCommentLoader
  implements Runnable
{

  final CommodityCommentListActivity activity;

  CommodityCommentLoader(CommodityCommentListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    List params = new ArrayList();
    // commodityId and pageNo are read when the task runs, so a run that starts after pageNo
    // changes requests the new page.
    params.add(new BasicNameValuePair("commo_id", String.valueOf(activity.commodityId)));
    params.add(new BasicNameValuePair("device", "1"));
    params.add(new BasicNameValuePair("pageNo", String.valueOf(activity.pageNo)));
    String result = HttpUtil.post("http://203.0.113.10/store/commodity/getCommoEva", params);
    if (result != null)
      try
      {
        JSONArray evaluationArray = new JSONArray(result);
        // Collecting into a local list first means a JSONException partway through leaves
        // activity.evaluations untouched: with three elements and a malformed third one, neither
        // of the first two is added.
        List evaluations = new ArrayList();
        for (int i = 0; ; i++)
        {
          if (i >= evaluationArray.length())
          {
            // Appends rather than replaces, so a reload of page 1 adds its items after whatever
            // the list already holds unless the list is cleared first.
            activity.evaluations.addAll(evaluations);
            activity.handler.sendEmptyMessage(385);
            return;
          }
          JSONObject evaluationJson = evaluationArray.getJSONObject(i);
          JSONObject commodityJson = evaluationJson.getJSONObject("commodity");
          JSONObject shopJson = commodityJson.getJSONObject("shop");
          JSONObject userJson = evaluationJson.getJSONObject("user");
          // Every element must carry user.myshop as a JSON object; getJSONObject throws when it is
          // absent or of another type, and that fails the whole page.
          JSONObject myShopJson = userJson.getJSONObject("myshop");
          Shop shop = new Shop(shopJson.getInt("id"), shopJson.getString("contact"), shopJson.getString("note"), shopJson.getString("pic1"), shopJson.getString("pic2"), shopJson.getString("pic3"), shopJson.getString("pic4"), shopJson.getString("phone"), shopJson.getString("createtime"), shopJson.getInt("state"), shopJson.getInt("custom"), shopJson.getString("name"), shopJson.getString("address"), shopJson.getDouble("coor_x"), shopJson.getDouble("coor_y"), shopJson.getDouble("avg_rating"), shopJson.getString("integral"), shopJson.getInt("level"), 0);
          Commodity commodity = new Commodity(commodityJson.getInt("id"), shop, commodityJson.getString("commodity"), commodityJson.getString("introduce"), commodityJson.getDouble("price"), commodityJson.getDouble("discount_price"), commodityJson.getString("pic"), commodityJson.getInt("status"), commodityJson.getInt("inventory"), commodityJson.getInt("sales"), commodityJson.getString("add_time"), commodityJson.getInt("integral_ratio"));
          User user = new User(userJson.getInt("user_id"), userJson.getString("nickname"), userJson.getString("user_phone"), userJson.getString("user_email"), userJson.getString("password"), userJson.getString("mikey"), userJson.getInt("sex"), userJson.getString("birth_date"), userJson.getString("signature"), userJson.getString("phone"), userJson.getString("email"), userJson.getString("createtime"), userJson.getString("lasttime"), userJson.getString("lastip"), userJson.getString("pic"), userJson.getInt("reg_way"), userJson.getString("integral"), userJson.getString("import_user"), userJson.getString("push_id"), userJson.getString("channelId"), myShopJson.getInt("id"));
          EvaluationCommo evaluation = new EvaluationCommo(evaluationJson.getInt("evaluation_id"), evaluationJson.getInt("evaluation_level"), evaluationJson.getString("comments"), commodity, user, evaluationJson.getInt("state"), evaluationJson.getString("evaluation_time"));
          evaluations.add(evaluation);
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        activity.handler.sendEmptyMessage(384);
      }
    else
    activity.handler.sendEmptyMessage(384);
  }
}
