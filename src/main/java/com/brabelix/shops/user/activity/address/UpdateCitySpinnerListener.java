/*
 * Spinner handler on the update screen. It stores the chosen MyCity's name and id in districtName
 * and districtId, which UpdateAddressTask sends as county, and logs the province, city and
 * district ids. It triggers no further loading.
 */
package com.brabelix.shops.user.activity.address;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.brabelix.shops.user.model.MyCity;

class UpdateCitySpinnerListener implements OnItemSelectedListener {
	final AddressUpdateActivity activity;

	UpdateCitySpinnerListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.districtName = ((MyCity) parent.getItemAtPosition(position))
				.getRegionName();
		activity.districtId = ((MyCity) parent.getItemAtPosition(position))
				.getRegionId();
		Log.i("=====address===", activity.provinceId + "---" + activity.cityId
				+ "---" + activity.districtId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
