/*
 * Keeps the banner's dot indicator in step with the gallery's selected page and calls
 * resetCarouselTimer on each selection change.
 */
package com.brabelix.shops.user.activity.main;

import android.view.View;
import android.widget.AdapterView;

class PromotionPageListener implements AdapterView.OnItemSelectedListener {

	final MainController mainActivity;

	PromotionPageListener(MainController mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The modulo folds a gallery position onto the dots; with 3 dots, position 7 checks dot 1.
		// ShopHomeHandler gives each dot an id equal to its index.
		mainActivity.bannerRadioGroup
				.check(mainActivity.bannerRadioButtons[position
						% mainActivity.bannerRadioButtons.length].getId());
		mainActivity.resetCarouselTimer();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing...
	}
}
