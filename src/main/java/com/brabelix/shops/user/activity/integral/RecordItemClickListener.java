/*
 * Opens the detail screen for a tapped record, passing the chosen IntegralRecord as the
 * "userRecord" extra.
 */
package com.brabelix.shops.user.activity.integral;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.model.IntegralRecord;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final IntegralRecordActivity activity;

	RecordItemClickListener(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 1 is the first record: position 0 is the list's header row.
		Intent intent = new Intent();
		// The record comes from the activity's records list, the same list RecordListHandler gives
		// to the adapter. That keeps the shifted position in step with the rows on screen.
		intent.putExtra("userRecord", (IntegralRecord) activity.records.get(position - 1));
		intent.setClass(activity, IntegralRecordInfoActivity.class);
		activity.startActivity(intent);
	}

}
