/*
 * Keeps selectedSuffix in step with the spinner. The position indexes emailSuffixes directly, so
 * the spinner's items must follow that array's order.
 */
package com.brabelix.shops.user.activity.user;

import android.view.View;
import android.widget.AdapterView;

class RegisterEmailSpinnerListener implements AdapterView.OnItemSelectedListener {
	final RegisterEmailActivity activity;

	RegisterEmailSpinnerListener(RegisterEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedSuffix = RegisterEmailActivity.emailSuffixes[position];
	}

	/**
	 * Leaves the previous suffix in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
