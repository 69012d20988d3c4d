/*
 * Fetches one page of the user's point records on a worker thread, filtered by recordType, year
 * and month, and reports to the activity's handler. Parsed records are appended to pageRecords,
 * not records; RecordListHandler moves them over after message 529. A null reply, a non-success
 * status or a JSON error sends 528 instead.
 */
package com.brabelix.shops.user.activity.integral;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.IntegralRecord;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.HttpUtil;

class RecordListLoader implements Runnable {
	
	final IntegralRecordActivity activity;
	
	RecordListLoader(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device", "1"));
		// page is read when the thread runs, so RecordPagingListener sets it before starting this
		// runnable.
		params.add(new BasicNameValuePair("pageNo", activity.page + ""));
		
		params.add(new BasicNameValuePair("user_id", activity.userId + ""));
		params.add(new BasicNameValuePair("password", activity.password));
		params.add(new BasicNameValuePair("type", activity.recordType + ""));
		
		params.add(new BasicNameValuePair("year", activity.year + ""));
		params.add(new BasicNameValuePair("month", activity.month + ""));
		
		String data = HttpUtil.request("http://203.0.113.10/mall/integral_record/getUserIntegralRecord", params);
		
		if (data != null) {
			try {
				Log.i("---loadList---", data);
				
				JSONObject json = new JSONObject(data);
				String status = json.getString("status");
				if (status.equals("success")) {
					JSONArray jsonArray = json.getJSONArray("userRecords");
					for (int i = 0; i < jsonArray.length(); i++) {
						json = jsonArray.getJSONObject(i);
						// Each element carries a nested user object, and only its user_id is kept
						// on the record.
						JSONObject jsonObject = json.getJSONObject("user");
						User user = new User(jsonObject.getInt("user_id"));
						
						IntegralRecord mIntegralRecord = new IntegralRecord(
								json.getInt("record_id"),
								user,
								json.getInt("type"),
								json.getInt("cause"),
								json.getInt("num"),
								json.getInt("source"),
								json.getString("ip"),
								json.getInt("total"),
								new Date(Long.parseLong(json.getString("time"))),
								json.getString("note"));
						// If an element fails to parse partway through, the records added before
						// it stay in pageRecords while 528 is sent.
						activity.pageRecords.add(mIntegralRecord);
					}
				
					activity.handler.sendEmptyMessage(529);
				} else {
					activity.handler.sendEmptyMessage(528);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(528);
			}
		} else {
			activity.handler.sendEmptyMessage(528);
		}
		
		
		
	}
	
}
