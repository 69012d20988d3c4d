/*
 * Looks up one user by the phone number held on the activity, on a background thread. It posts the
 * number as the username and builds a User from the JSON user object. On the handler's thread it
 * stores that user as selectedUser and signals 309, but only if the activity's phone still matches
 * the number sent. A non-success status, a parse error or a null response each signal 310.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UserFetchTask implements Runnable {

    final TransferToUserActivity activity;

    UserFetchTask(TransferToUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 向后台发送数据
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("device", "1"));
        // Captured before the request so the form and the later staleness check both use the
        // number that was current when the thread started.
        final String phone = activity.payPhone;
        params.add(new BasicNameValuePair("username", phone));
        String url = HttpUtil.request("http://203.0.113.10/shopapp/user/getUserByusername", params);
        if (url != null) {
            try {
                JSONObject job = new JSONObject(url);
                String status = job.getString("status");
                if (status != null && status.equals("success")) {
                    JSONObject userJob = job.getJSONObject("user");
                    // Each field uses a required getter, so any absent key, or a non-integer
                    // user_id, sex or reg_way, throws and the lookup reports 310.
                    final User user = new User(userJob.getInt("user_id"),
                        userJob.getString("nickname"), userJob.getString("user_phone"),
                        userJob.getString("user_email"), userJob.getInt("sex"),
                        userJob.getString("birth_date"), userJob.getString("signature"),
                        userJob.getString("phone"), userJob.getString("email"),
                        userJob.getString("lasttime"), userJob.getString("pic"),
                        userJob.getInt("reg_way"), userJob.getString("import_user"),
                        userJob.getString("push_id"), userJob.getString("channelId"));
                    // selectedUser is assigned on the handler's thread just before 309 is queued,
                    // so the handler finds it set when that message arrives.
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: the user types one number, then changes it before the first
                            // reply; that reply's phone no longer equals payPhone and is
                            // discarded.
                            if (phone == null ? activity.payPhone == null : phone.equals(activity.payPhone)) {
                                activity.selectedUser = user;
                                activity.handler.sendEmptyMessage(309);
                            }
                        }
                    });
                } else {
                    activity.handler.sendEmptyMessage(310);
                }
            } catch (JSONException e) {
                activity.handler.sendEmptyMessage(310);
            }
        } else {
            activity.handler.sendEmptyMessage(310);
        }
    }
}
