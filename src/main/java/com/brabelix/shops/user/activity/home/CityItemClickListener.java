/*
 * Returns the tapped city to the caller under result code 1, writing its area id, its name and
 * isGPS=false into the picker's launch intent.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.util.sort.CityItem;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final SelectCityActivity cityActivity;
	
	CityItemClickListener(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int area_id = ((CityItem) cityActivity.adapter.getItem(position)).getAreaId();
		String city_name = ((CityItem) cityActivity.adapter.getItem(position)).getName();
		// The extras go into the same intent object that setResult sends back, which is how the
		// caller receives them.
		Intent intent = cityActivity.getIntent();
        intent.putExtra("area_id", area_id);
        intent.putExtra("city", city_name);
        intent.putExtra("isGPS", false);
		cityActivity.setResult(1, cityActivity.getIntent());
		cityActivity.finish();
	}

}
