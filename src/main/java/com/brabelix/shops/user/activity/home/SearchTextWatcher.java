package com.brabelix.shops.user.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the city list to the cities matching the filter box's text as it is typed.
 */
class SearchTextWatcher implements TextWatcher {

	final SelectCityActivity cityActivity;

	SearchTextWatcher(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		cityActivity.filterCities(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
