/*
 * Downloads one page of the user's red-envelope records on a background thread and rebuilds
 * activity.envelopePageList from it, each entry an Envelope2 that wraps an Envelope built from the
 * nested envelope object. The page number sent is activity.page, which the caller sets beforehand.
 * On success it sends 512, which EnvelopeListHandler treats as a load-more and appends to the
 * shown list; a null reply, a status other than "success", or a JSON error each send 1280.
 */
package com.brabelix.shops.user.activity.person;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.model.Envelope2;
import com.brabelix.shops.user.util.HttpUtil;

class LoadMoreEnvelopeRecordsTask implements Runnable {

	final MyEnvelopeListActivity activity;

	LoadMoreEnvelopeRecordsTask(MyEnvelopeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("device", "1"));
		paramsList.add(new BasicNameValuePair("user_id", activity.userInfo.getUserId()
				+ ""));
		paramsList.add(new BasicNameValuePair("password", activity.userInfo
				.getPassword()));

		paramsList
				.add(new BasicNameValuePair("pageNo", activity.page + ""));

		String retString = HttpUtil.sendRequest(
				"http://203.0.113.10/68shops/envelope/getAllRedRecordByUser", paramsList);

		if (null != retString) {
			try {
				JSONObject jsonObject = new JSONObject(retString);
				String status = jsonObject.getString("status");

				if (status.equals("success")) {
					JSONArray jsonArray = jsonObject.getJSONArray("redrecords");

					// The buffer is cleared only after the status check, so a failed request
					// leaves the previous page's entries in place.
					activity.envelopePageList.clear();

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = (JSONObject) jsonArray.get(i);

						JSONObject envelopeObject = object
								.getJSONObject("envelope");
						// The timestamps are read as epoch milliseconds, the unit java.util.Date
						// expects.
						long createtimeLong = envelopeObject
								.getLong("createtime");
						long endtimeLong = envelopeObject.getLong("end_time");

						Date createDate = new Date(createtimeLong);
						Date endDate = new Date(endtimeLong);

						JSONObject shopObject = envelopeObject
								.getJSONObject("shop");
						int envelopeId = envelopeObject.getInt("id");
						int shopId = shopObject.getInt("id");
						int commodityId = envelopeObject.getInt("commodity");

						String envelopeImgUrl = envelopeObject.getString("pic");

						String title = envelopeObject.getString("title");
						String content = envelopeObject.getString("content");
						double money = envelopeObject.getDouble("money");

						// The server fields num, state and getnum are bound to surplus, allNum and
						// getnum, in that order, for the Envelope constructor.
						int surplus = envelopeObject.getInt("num");
						int allNum = envelopeObject.getInt("state");
						int getnum = envelopeObject.getInt("getnum");

						Envelope envelope = new Envelope(envelopeId, shopId,
								commodityId, envelopeImgUrl, title, content,
								createDate, endDate, money, surplus, allNum,
								getnum);

						int red_recordId = object.getInt("id");
						String uuid = object.getString("lope_id");
						int state = object.getInt("state");

						// The record's own state is used here, not the envelope's, and the
						// activity's userInfo object is passed in directly.
						Envelope2 envelope2 = new Envelope2(red_recordId,
								uuid, activity.userInfo, envelope, null, null,
								state);
						activity.envelopePageList.add(envelope2);

					}

					// 返回数据
					activity.handler.sendEmptyMessage(512);
					// Returning here keeps the fall-through 1280 below from following a successful
					// 512.
					return;
				}
				activity.handler.sendEmptyMessage(1280);

			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1280);
			}

		} else {
			activity.handler.sendEmptyMessage(1280);
		}

	}

}
