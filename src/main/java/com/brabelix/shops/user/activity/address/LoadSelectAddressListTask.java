/*
 * Background job that loads the user's receiving addresses for the selection screen into
 * activity.addresses. It posts selectedId and selectedName and checks that the JSON "data" field
 * is "success". It then converts each object in the "msg" array into a ReceiveAddress built from
 * its id, text fields, is_default flag and three nested City records for province, city and
 * county. AddressSelectHandler receives 405 when the list is ready and 406 on any failure.
 */
package com.brabelix.shops.user.activity.address;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brabelix.shops.user.model.City;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.util.HttpUtil;

class LoadSelectAddressListTask implements Runnable {
	final AddressSelectActivity activity;

	LoadSelectAddressListTask(AddressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("device", "1"));
		parameters.add(new BasicNameValuePair("user_id", (new StringBuilder(
				String.valueOf(activity.selectedId))).toString()));
		parameters
				.add(new BasicNameValuePair("password", activity.selectedName));
		String data = HttpUtil.post(
				"http://203.0.113.2/shop/receiveAddress/UserAddressList",
				parameters);

		if (data != null) {
			try {
				JSONObject json = new JSONObject(data);
				String temp = json.getString("data");

				if (temp.equals("success")) {
					JSONArray jsonArray = json.getJSONArray("msg");
					City province = null;
					City city = null;
					City county = null;
					ReceiveAddress address = null;
					// Entries are removed only after a success reply, so a failed request keeps
					// whatever the list held before.
					activity.addresses.clear();

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject temp2 = jsonArray.getJSONObject(i);
						JSONObject temp3 = temp2.getJSONObject("province");
						JSONObject temp4 = temp2.getJSONObject("city");
						JSONObject temp5 = temp2.getJSONObject("county");
						province = new City(temp3.getInt("region_id"),
								temp3.getString("region_name"),
								temp3.getInt("level"),
								temp3.getInt("parent_id"));
						city = new City(temp4.getInt("region_id"),
								temp4.getString("region_name"),
								temp4.getInt("level"),
								temp4.getInt("parent_id"));
						county = new City(temp5.getInt("region_id"),
								temp5.getString("region_name"),
								temp5.getInt("level"),
								temp5.getInt("parent_id"));
						// If any element lacks one of these keys, JSONException jumps to the
						// catch, which sends 406 with the earlier elements already added.
						address = new ReceiveAddress(temp2.getInt("id"),
								temp2.getString("receive_name"), province,
								city, county, temp2.getString("full_address"),
								temp2.getString("postal_code"),
								temp2.getString("mobile"),
								temp2.getString("phone"),
								temp2.getInt("is_default"));
						// An empty "msg" array still reaches 405, leaving the adapter with an
						// empty list.
						activity.addresses.add(address);
					}
					activity.handler.sendEmptyMessage(405);
					// Returning here prevents the 406 send below from following a successful load.
					return;
				}
				activity.handler.sendEmptyMessage(406);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(406);
			}
		} else {
			activity.handler.sendEmptyMessage(406);
		}
	}

}
