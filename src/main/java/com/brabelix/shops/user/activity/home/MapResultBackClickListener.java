/*
 * Back button of the map results screen: returns RESULT_CANCELED with the launch intent to the
 * caller and closes the screen.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.view.View;

class MapResultBackClickListener implements View.OnClickListener {

	final MapSOSOResultActivity mapActivity;

	MapResultBackClickListener(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onClick(View view) {
		mapActivity.setResult(Activity.RESULT_CANCELED, mapActivity.getIntent());
		mapActivity.finish();
	}

}
