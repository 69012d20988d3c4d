/*
 * Runs on the handler's thread and hides the loading dialog for every message; only for 307 does
 * it build a pinyin-sorted adapter from searchResults.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.util.sort.CityAdapter;

import java.util.Collections;

class CityListHandler extends Handler {
	
	final SelectCityActivity cityActivity;
	
	CityListHandler(SelectCityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		cityActivity.loadingDialog.dismiss();
		if (msg.what == 307) {
			// The index side bar and item clicks read the adapter assigned here; after 308 it
			// stays null.
			cityActivity.sourceList = cityActivity.toSortModels(cityActivity.searchResults);
			Collections.sort(cityActivity.sourceList, cityActivity.pinyinComparator);
			cityActivity.adapter = new CityAdapter(cityActivity, cityActivity.sourceList);
			cityActivity.cityListView.setAdapter(cityActivity.adapter);
		}
	}
	
}
