/*
 * Closes the city picker without a choice: the caller gets RESULT_CANCELED together with the
 * picker's own launch intent, with no extras added.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.view.View;

class CityCancelClickListener implements View.OnClickListener {
	
	final SelectCityActivity cityActivity;
	
	CityCancelClickListener(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}
	
	public void onClick(View v) {
		cityActivity.setResult(Activity.RESULT_CANCELED, cityActivity.getIntent());
		cityActivity.finish();
	}
	
}
