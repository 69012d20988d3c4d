/*
 * Handles taps on the record screen's tabs, filter panels and search button by writing filter
 * state into the activity. The all tab clears every filter and reloads. The type and date tabs
 * only restyle the tabs and toggle their panels, keeping the other panel closed. The income,
 * spending and search actions set one filter and reload. Every reload shows a new loading dialog,
 * resets pageNo to 1 and runs the shared loader on a new thread.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.graphics.Color;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class IntegralRecordClickListener implements View.OnClickListener {

	final IntegralRecordActivity activity;

	IntegralRecordClickListener(IntegralRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.record_back_main:
			activity.finish();
			break;
		case R.id.integral_record_all:
			// Setting all three fields to -1 makes the loader request every record with no type or
			// date filter.
			activity.recordType = -1;
			activity.year = -1;
			activity.month = -1;
			activity.typeLayout.setVisibility(View.GONE);
			activity.dateLayout.setVisibility(View.GONE);
			// Restores the type tab's caption, which the income and spending buttons replace with
			// their own label.
			activity.typeTab.setText("收入/支出");
			activity.allTab
					.setBackgroundResource(R.drawable.integral_record_btn_left_pressed);
			activity.allTab.setTextColor(Color.parseColor("#FFFFFF"));
			activity.typeTab.setBackgroundColor(Color.parseColor("#E1E1E1"));
			activity.typeTab.setTextColor(Color.parseColor("#696969"));
			activity.dateTab
					.setBackgroundResource(R.drawable.integral_record_btn_right_no_pressed);
			activity.dateTab.setTextColor(Color.parseColor("#696969"));
			// The field is overwritten with a new dialog, and the handler dismisses whichever
			// dialog the field holds when the result arrives.
			activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
			activity.loadingDialog.show();
			// The loader reads pageNo when it builds the request, so pageNo must be reset before
			// the thread starts. With a page 1 result, the handler replaces records instead of
			// appending.
			activity.pageNo = 1;
			new Thread(activity.loadRunnable).start();
			break;
		// This tab only restyles the tabs and toggles the panel; nothing reloads until an income
		// or spending button is tapped.
		case R.id.integral_record_type:
			activity.allTab
					.setBackgroundResource(R.drawable.integral_record_btn_left_no_pressed);
			activity.allTab.setTextColor(Color.parseColor("#696969"));
			activity.typeTab.setBackgroundColor(Color.parseColor("#5CACEE"));
			activity.typeTab.setTextColor(Color.parseColor("#FFFFFF"));
			activity.dateTab
					.setBackgroundResource(R.drawable.integral_record_btn_right_no_pressed);
			activity.dateTab.setTextColor(Color.parseColor("#696969"));
			activity.dateLayout.setVisibility(View.GONE);
			// A second tap on the tab closes a panel that is already open.
			if (activity.typeLayout.getVisibility() != View.GONE) {
				activity.typeLayout.setVisibility(View.GONE);
			} else {
				activity.typeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.integral_record_time:
			activity.allTab
					.setBackgroundResource(R.drawable.integral_record_btn_left_no_pressed);
			activity.allTab.setTextColor(Color.parseColor("#696969"));
			activity.typeTab.setBackgroundColor(Color.parseColor("#E1E1E1"));
			activity.typeTab.setTextColor(Color.parseColor("#696969"));
			activity.dateTab
					.setBackgroundResource(R.drawable.integral_record_btn_right_pressed);
			activity.dateTab.setTextColor(Color.parseColor("#FFFFFF"));
			activity.typeLayout.setVisibility(View.GONE);
			if (activity.dateLayout.getVisibility() != View.GONE) {
				activity.dateLayout.setVisibility(View.GONE);
			} else {
				// The slide plays only when the panel opens; closing hides it at once.
				activity.dateLayout.startAnimation(activity.slideAnimation);
				activity.dateLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.record_type_income:
			// Year and month keep any earlier values, so the type and date filters can combine.
			activity.recordType = 0;
			activity.typeTab.setText("收入");
			activity.typeLayout.setVisibility(View.GONE);
			activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
			activity.loadingDialog.show();
			activity.pageNo = 1;
			new Thread(activity.loadRunnable).start();
			break;
		case R.id.record_type_spending:
			activity.recordType = 1;
			activity.typeTab.setText("支出");
			activity.typeLayout.setVisibility(View.GONE);
			activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
			activity.loadingDialog.show();
			activity.pageNo = 1;
			new Thread(activity.loadRunnable).start();
			break;
		case R.id.integral_record_time_search:
			String year = activity.yearInput.getText().toString().trim();
			String month = activity.monthInput.getText().toString().trim();
			// On failure, validateDate has already shown a toast and focused the bad field, so the
			// panel simply stays open.
			if (activity.validateDate(year, month)) {
				activity.year = Integer.parseInt(year);
				// Leading zeros are dropped by the parse, so "07" becomes 7. The type filter is
				// left unchanged.
				activity.month = Integer.parseInt(month);
				activity.dateLayout.setVisibility(View.GONE);
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.pageNo = 1;
				new Thread(activity.loadRunnable).start();
			}
			break;
		}
	}
}
