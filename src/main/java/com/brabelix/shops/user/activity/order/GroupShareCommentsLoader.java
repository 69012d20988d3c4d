/*
 * Loads the first page of comments for activity.group on a worker thread and appends them to
 * activity.photoItems. Each comment becomes a map of its GroupOrder, User, image list and text
 * fields. Request and parsing match GroupRankCommentsLoader, but maps are gathered in a local list
 * and added only after the whole array parses. The outcome goes to activity.handler as 337 on
 * success, or 336 for a null reply, a non-success status or any JSON error.
 */
package com.brabelix.shops.user.activity.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.GroupOrder;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class GroupShareCommentsLoader implements Runnable {
    final GroupShareListActivity activity;

    GroupShareCommentsLoader(GroupShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("device", "1"));
        nvps.add(new BasicNameValuePair("pageNo", "1"));
        nvps.add(new BasicNameValuePair("group_id", activity.group.getId() + ""));
        String result = HttpUtil.post("http://203.0.113.2/mall/groupComment/getGroupCommentList", nvps);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                int what;
                if (status.equals("success")) {
                    JSONArray array = jsonObject.getJSONArray("comments");
                    // With a single addAll after the loop, a JSON error partway leaves photoItems
                    // unchanged. For example, with three comments where the third lacks images,
                    // none of the three is added.
                    List<Map<String, Object>> parsedItems = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        JSONObject obj = array.getJSONObject(i);
                        // Each comment needs groupOrder and user objects, a myshop nested in user,
                        // and an images array; a missing one throws and sends 336.
                        JSONObject obj_2 = obj.getJSONObject("groupOrder");
                        JSONObject obj_3 = obj.getJSONObject("user");
                        JSONObject shop = obj_3.getJSONObject("myshop");
                        JSONArray images = obj.getJSONArray("images");
                        GroupOrder order = new GroupOrder(
                                obj_2.getInt("order_id"), obj_2.getString("order_no"), obj_2.getString("mobile"), obj_2.getInt("mobile_mantissa"),
                                obj_2.getString("create_time"), obj_2.getString("note"), obj_2.getInt("status"));
                        User user = new User(
                                obj_3.getInt("user_id"), obj_3.getString("nickname"), obj_3.getString("user_phone"), obj_3.getString("user_email"),
                                obj_3.getString("password"), obj_3.getString("mikey"), obj_3.getInt("sex"), obj_3.getString("birth_date"),
                                obj_3.getString("signature"), obj_3.getString("phone"), obj_3.getString("email"), obj_3.getString("createtime"),
                                obj_3.getString("lasttime"), obj_3.getString("lastip"), obj_3.getString("pic"), obj_3.getInt("reg_way"),
                                obj_3.getString("integral"), obj_3.getString("import_user"), obj_3.getString("push_id"), obj_3.getString("channelId"),
                                shop.getInt("id"));
                        List<Map<String, String>> images_array = new ArrayList<Map<String, String>>();
                        // Each image entry becomes a map of image_id and image_path; a comment
                        // with no images gets an empty list.
                        for (int j = 0; j < images.length(); j++) {
                            JSONObject o = images.getJSONObject(j);
                            Map<String, String> m = new HashMap<String, String>();
                            m.put("image_id", o.getString("image_id"));
                            m.put("image_path", o.getString("image_path"));
                            images_array.add(m);
                        }
                        item.put("groupOrder", order);
                        item.put("user", user);
                        item.put("imageList", images_array);
                        item.put("comment_id", obj.getString("comment_id"));
                        // careateTime is read and stored under exactly that spelling.
                        item.put("careateTime", obj.getString("careateTime"));
                        item.put("content", obj.getString("content"));
                        item.put("source", obj.getString("source"));
                        parsedItems.add(item);
                    }
                    // photoItems is appended to, not replaced, so each run adds its parsed
                    // comments after those already present.
                    activity.photoItems.addAll(parsedItems);
                    what = 337;
                } else {
                    what = 336;
                }
                activity.handler.sendEmptyMessage(what);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(336);
            }
        } else {
            // A null reply is handled like a failed status, without any parsing.
            activity.handler.sendEmptyMessage(336);
        }
    }
}
