/*
 * County spinner handler for the add screen. It records the chosen MyCity's name and id as
 * countyName and countyId, which AddAddressTask later sends as the county parameter, and it logs
 * the current province, city and county ids. Unlike the province and city listeners, it loads
 * nothing further.
 */
package com.brabelix.shops.user.activity.address;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.brabelix.shops.user.model.MyCity;

class AddCountySelectedListener implements OnItemSelectedListener {
	final AddressAddActivity activity;
	
	AddCountySelectedListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.countyName = ((MyCity) parent.getItemAtPosition(position)).getRegionName();
		activity.countyId = ((MyCity) parent.getItemAtPosition(position)).getRegionId();
		Log.i("=====address===", activity.provinceId + "---" + activity.cityId
				+ "---" + activity.countyId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
