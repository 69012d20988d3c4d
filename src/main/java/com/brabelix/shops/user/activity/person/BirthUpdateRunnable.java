/*
 * Posts the chosen birth date to the server on a background thread and reports back through the
 * activity's handler by message code. It reads userId, pendingValue and the current user's
 * password from the activity. On success it writes selectedIndex, pendingNote and the user's birth
 * date, then sends 512. A failure status sends 515 with the server note, and a null response or a
 * JSON error sends 1280. The fields are written before each message is sent, so the handler finds
 * them set.
 */
package com.brabelix.shops.user.activity.person;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.util.HttpUtil;

class BirthUpdateRunnable implements Runnable {
	final PersonBirthActivity activity;

	BirthUpdateRunnable(PersonBirthActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// A userId of -1 or no pending date sends 514 without making any request.
		if ((this.activity.userId == -1) || (this.activity.pendingValue == null)) {
			this.activity.handler.sendEmptyMessage(514);
		} else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("device", "1"));
			params.add(new BasicNameValuePair("user_id", new StringBuilder(
					String.valueOf(this.activity.userId)).toString()));
			params.add(new BasicNameValuePair("password",
					this.activity.currentUser.getPassword()));
			params.add(new BasicNameValuePair("birth_date",
					this.activity.pendingValue));
			String responseData = HttpUtil
					.post(
							"http://203.0.113.10/68shops/user/updateUserBirthDate",
							params);
			Log.i("data", String.valueOf(responseData));
			if (responseData != null){
						try {
							JSONObject responseJSON = new JSONObject(responseData);
							if (responseJSON.getString("status").equals("success")) {
								// The response's addBb value lands in selectedIndex, which
								// BirthHandler shows as a count when it is above zero.
								this.activity.selectedIndex = responseJSON.getInt("addBb");

								this.activity.pendingNote = responseJSON.getString("data");
								JSONObject jsonUser = responseJSON.getJSONObject("user");
								// Updates the app-wide user, so screens that read it after this
								// activity finishes see the new date.
								this.activity.app.getCurrentUser().setBirthDate(jsonUser.getString("birth_date"));
								this.activity.handler.sendEmptyMessage(512);
							} else {
								this.activity.pendingNote = responseJSON.getString("data");
								this.activity.handler.sendEmptyMessage(515);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							this.activity.handler.sendEmptyMessage(1280);
						}
					} else {
						this.activity.handler.sendEmptyMessage(1280);
					}

		}
	}
}
