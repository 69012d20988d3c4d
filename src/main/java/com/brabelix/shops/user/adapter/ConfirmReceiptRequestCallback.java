/*
 * Handles the server reply to a receipt confirmation: it hides the adapter's loading dialog, and
 * on a "success" status removes the confirmed order row and copies the returned integral onto the
 * current user.
 */
package com.brabelix.shops.user.adapter;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.brabelix.shops.user.model.User;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptRequestCallback extends AjaxCallback {

	final OrderAdapter adapter;
	
	ConfirmReceiptRequestCallback(OrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void callback(String url, Object data, AjaxStatus state) {
		// AQuery calls this generic overload; the cast routes it to the JSONObject version below.
		callback(url, (JSONObject) data, state);
	}

	public void callback(String url, JSONObject json, AjaxStatus state) {
		if (adapter.progressDialog != null) {
			adapter.progressDialog.dismiss();
		}
		
		// A null reply leaves the list and the user unchanged, though the loading dialog is
		// already gone.
		if (json == null)  return;
		
		try {
			// 返回处理结果
			Log.i("---Confirm---", json.toString());
			String result = json.getString("status");
			if (result.equals("success")) {
				// adapter.position was set by OrderActionClickListener when the button was tapped,
				// so it names the row of the confirmed order.
				adapter.items.remove(adapter.position);
				adapter.notifyDataSetChanged();
				// 更新用户积分
				JSONObject object = json.getJSONObject("user");
				User user = adapter.application.getCurrentUser();
				user.setIntegral(object.getString("integral"));
				adapter.application.setUser(user);
			}
		} catch (JSONException e) {}
	}
	
}
