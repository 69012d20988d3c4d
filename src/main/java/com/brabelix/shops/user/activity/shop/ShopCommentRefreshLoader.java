/*
 * Fetches the current page of a shop's comments on a worker thread after a pull-to-refresh. Each
 * "evaluationCommo" entry becomes an EvaluationShop with its nested User in the activity's
 * newComments buffer. Code 391 then tells CommentListHandler to replace the shown list with the
 * buffer. A failed request, a non-success status or a JSON error posts 389, which drops the buffer
 * and ends the refresh.
 */
package com.brabelix.shops.user.activity.shop;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.model.EvaluationShop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopCommentRefreshLoader implements Runnable {

    final ShopCommentListActivity activity;

    ShopCommentRefreshLoader(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List nameValuePairs1 = new ArrayList();
        nameValuePairs1.add(new BasicNameValuePair("shop_id", new StringBuilder(String.valueOf(activity.shopId)).toString()));
        nameValuePairs1.add(new BasicNameValuePair("device", "1"));
        // CommentPageListener.onRefresh sets pageNo to 1 before starting this thread, so a refresh
        // always asks for the first page.
        nameValuePairs1.add(new BasicNameValuePair("pageNo", new StringBuilder(String.valueOf(activity.pageNo)).toString()));
        String result = HttpUtil.request("http://203.0.113.10/mall/evaluation/getShopsAllGoodsComments", nameValuePairs1);
        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String status = jsonObject1.getString("status");
                if (status.equals("success")) {
                    JSONArray jsonArray = jsonObject1.getJSONArray("evaluationCommo");
                    // One malformed entry ends parsing for the whole page; any entries added
                    // before it are later cleared by the 389 branch.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("user");
                        JSONObject jsonObject4 = jsonObject3.getJSONObject("myshop");
                        // The final User argument is taken from the nested "myshop" id, so every
                        // comment's user needs a "myshop" object.
                        User user = new User(jsonObject3.getInt("user_id"), jsonObject3.getString("nickname"), jsonObject3.getString("user_phone"), jsonObject3.getString("user_email"), jsonObject3.getString("password"), jsonObject3.getString("mikey"), jsonObject3.getInt("sex"), jsonObject3.getString("birth_date"), jsonObject3.getString("signature"), jsonObject3.getString("phone"), jsonObject3.getString("email"), jsonObject3.getString("createtime"), jsonObject3.getString("lasttime"), jsonObject3.getString("lastip"), jsonObject3.getString("pic"), jsonObject3.getInt("reg_way"), jsonObject3.getString("integral"), jsonObject3.getString("import_user"), jsonObject3.getString("push_id"), jsonObject3.getString("channelId"), jsonObject4.getInt("id"));
                        // The fourth constructor argument is null for every comment built here.
                        EvaluationShop evaluation = new EvaluationShop(jsonObject2.getInt("evaluation_id"), jsonObject2.getInt("evaluation_level"), jsonObject2.getString("comments"), null, user, jsonObject2.getInt("state"), jsonObject2.getString("evaluation_time"));
                        this.activity.newComments.add(evaluation);
                    }
                    this.activity.handler.sendEmptyMessage(391);
                } else {
                    this.activity.handler.sendEmptyMessage(389);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.handler.sendEmptyMessage(389);
            }
        } else {
            this.activity.handler.sendEmptyMessage(389);
        }
    }
}
