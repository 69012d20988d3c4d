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
    List localArrayList1 = new ArrayList();
    localArrayList1.add(new BasicNameValuePair("commo_id", String.valueOf(activity.commodityId)));
    localArrayList1.add(new BasicNameValuePair("device", "1"));
    localArrayList1.add(new BasicNameValuePair("pageNo", String.valueOf(activity.pageNo)));
    String str = HttpUtil.post("http://203.0.113.10/store/commodity/getCommoEva", localArrayList1);
    if (str != null)
      try
      {
        JSONArray localJSONArray1 = new JSONArray(str);
        List localArrayList2 = new ArrayList();
        for (int i = 0; ; i++)
        {
          if (i >= localJSONArray1.length())
          {
            activity.evaluations.addAll(localArrayList2);
            activity.handler.sendEmptyMessage(385);
            return;
          }
          JSONObject localJSONObject1 = localJSONArray1.getJSONObject(i);
          JSONObject localJSONObject2 = localJSONObject1.getJSONObject("commodity");
          JSONObject localJSONObject3 = localJSONObject2.getJSONObject("shop");
          JSONObject localJSONObject4 = localJSONObject1.getJSONObject("user");
          JSONObject localJSONObject5 = localJSONObject4.getJSONObject("myshop");
          Shop localShop = new Shop(localJSONObject3.getInt("id"), localJSONObject3.getString("contact"), localJSONObject3.getString("note"), localJSONObject3.getString("pic1"), localJSONObject3.getString("pic2"), localJSONObject3.getString("pic3"), localJSONObject3.getString("pic4"), localJSONObject3.getString("phone"), localJSONObject3.getString("createtime"), localJSONObject3.getInt("state"), localJSONObject3.getInt("custom"), localJSONObject3.getString("name"), localJSONObject3.getString("address"), localJSONObject3.getDouble("coor_x"), localJSONObject3.getDouble("coor_y"), localJSONObject3.getDouble("avg_rating"), localJSONObject3.getString("integral"), localJSONObject3.getInt("level"), 0);
          Commodity localCommodity = new Commodity(localJSONObject2.getInt("id"), localShop, localJSONObject2.getString("commodity"), localJSONObject2.getString("introduce"), localJSONObject2.getDouble("price"), localJSONObject2.getDouble("discount_price"), localJSONObject2.getString("pic"), localJSONObject2.getInt("status"), localJSONObject2.getInt("inventory"), localJSONObject2.getInt("sales"), localJSONObject2.getString("add_time"), localJSONObject2.getInt("integral_ratio"));
          User localUser = new User(localJSONObject4.getInt("user_id"), localJSONObject4.getString("nickname"), localJSONObject4.getString("user_phone"), localJSONObject4.getString("user_email"), localJSONObject4.getString("password"), localJSONObject4.getString("mikey"), localJSONObject4.getInt("sex"), localJSONObject4.getString("birth_date"), localJSONObject4.getString("signature"), localJSONObject4.getString("phone"), localJSONObject4.getString("email"), localJSONObject4.getString("createtime"), localJSONObject4.getString("lasttime"), localJSONObject4.getString("lastip"), localJSONObject4.getString("pic"), localJSONObject4.getInt("reg_way"), localJSONObject4.getString("integral"), localJSONObject4.getString("import_user"), localJSONObject4.getString("push_id"), localJSONObject4.getString("channelId"), localJSONObject5.getInt("id"));
          EvaluationCommo localEvaluationCommo = new EvaluationCommo(localJSONObject1.getInt("evaluation_id"), localJSONObject1.getInt("evaluation_level"), localJSONObject1.getString("comments"), localCommodity, localUser, localJSONObject1.getInt("state"), localJSONObject1.getString("evaluation_time"));
          localArrayList2.add(localEvaluationCommo);
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        activity.handler.sendEmptyMessage(384);
      }
    else
    activity.handler.sendEmptyMessage(384);
  }
}
