/*
 * City spinner handler for the add screen. It stores the chosen MyCity's name and id on the
 * activity, then calls loadDistricts with that id so the county choices follow the selected city.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.brabelix.shops.user.model.MyCity;

class AddCitySelectedListener implements OnItemSelectedListener {
	final AddressAddActivity activity;
	
	AddCitySelectedListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.cityName = ((MyCity) parent.getItemAtPosition(position)).getRegionName();
		activity.cityId = ((MyCity) parent.getItemAtPosition(position)).getRegionId();
		activity.loadDistricts(activity.cityId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
