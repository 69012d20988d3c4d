/*
 * Scrolls the city list to the first entry for the letter tapped on the index side bar.
 */
package com.brabelix.shops.user.activity.home;

import com.brabelix.shops.user.util.sort.SideBarListener;

class CityIndexSelectionListener implements SideBarListener {
	
	final SelectCityActivity cityActivity;
	
	CityIndexSelectionListener(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}
	  
	@Override
	public void onLetterSelected(String s) {
		// The adapter stays null until the city list has loaded, so taps before then do nothing.
		if (cityActivity.adapter != null) {
			int position = cityActivity.adapter.getPositionForSection(s.charAt(0));
			// -1 means no city starts with that letter, and the list is left where it is.
			if (position != -1) {
				cityActivity.cityListView.setSelection(position);
            }
        }
	}
	
}
