/*
 * Province spinner handler for the add screen. It stores the chosen MyCity's name and id, then
 * calls loadCities with the id, so picking a province drives the city list and, through the city
 * listener, the counties.
 */
package com.brabelix.shops.user.activity.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.brabelix.shops.user.model.MyCity;

class AddProvinceSelectedListener implements OnItemSelectedListener {
	final AddressAddActivity activity;
	
	AddProvinceSelectedListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.provinceName = ((MyCity) parent.getItemAtPosition(position)).getRegionName();
		activity.provinceId = ((MyCity) parent.getItemAtPosition(position)).getRegionId();
		activity.loadCities(activity.provinceId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
