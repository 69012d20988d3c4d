package com.brabelix.shops.user.activity.integral;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final IntegralRecordActivity activity;

	RecordItemClickListener(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicking a record does nothing.
	}

}
