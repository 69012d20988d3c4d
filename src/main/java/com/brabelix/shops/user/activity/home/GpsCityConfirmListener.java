/*
 * Accepts the located city: returns currentCity with isGPS=true under result code 1. Unlike a pick
 * from the list, it writes no area_id extra, so the caller sees only what the launch intent
 * already held.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;

class GpsCityConfirmListener implements View.OnClickListener {
	
	final SelectCityActivity cityActivity;
	
	GpsCityConfirmListener(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = cityActivity.getIntent();
		intent.putExtra("city", cityActivity.currentCity);
		intent.putExtra("isGPS", true);
		cityActivity.setResult(1, cityActivity.getIntent());
		cityActivity.finish();
	}

}
