/*
 * Creates the group order on a worker thread by posting the group id, the entered phone number,
 * the user id and the password. It then reports to the handler: 2070 on success, 2071 carrying the
 * server's "data" text on a non-success status, and 2072 when there is no response or the JSON
 * cannot be read.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class GroupCreateOrderTask implements Runnable {

    final GroupProcessOrderActivity activity;
    
    GroupCreateOrderTask(GroupProcessOrderActivity activity) {
	this.activity = activity;
    }
    
    @Override
    public void run() {
	// 向后台发送请求
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	params.add(new BasicNameValuePair("device", "1"));
	params.add(new BasicNameValuePair("group_id", activity.groupId + ""));
	// contactName holds the trimmed text of the phone field, which the submit click sets before
	// this task is started.
	params.add(new BasicNameValuePair("mobile", activity.contactName + ""));
	params.add(new BasicNameValuePair("user_id", activity.userId + ""));
	params.add(new BasicNameValuePair("password", activity.password));
	
	String json = HttpUtil.post("http://203.0.113.10/68shops/groupOrder/createAGroupOrder", params);
	if (json != null) {
	    Log.i("----runnableOrder------", json);
	    try {
		JSONObject object = new JSONObject(json);
		String status = object.getString("status");
		if(status.equals("success")){
		    activity.handler.sendEmptyMessage(2070);
		}else{
		    String messageValue = object.getString("data");
		    Message message = activity.handler.obtainMessage(2071, messageValue);
		    activity.handler.sendMessage(message);
		}
	    } catch (JSONException e) {
		e.printStackTrace();
		activity.handler.sendEmptyMessage(2072);
	    }
	}else{
	    activity.handler.sendEmptyMessage(2072);
	}
    }
    
}
