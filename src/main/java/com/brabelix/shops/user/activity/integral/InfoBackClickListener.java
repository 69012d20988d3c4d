/*
 * Closes the record-detail screen when its back button is clicked. Clicks from any other view id
 * match no case and do nothing.
 */
package com.brabelix.shops.user.activity.integral;

import android.view.View;
import com.brabelix.shops.user.R;

class InfoBackClickListener implements View.OnClickListener {
	
	final IntegralRecordInfoActivity activity;
	
	InfoBackClickListener(IntegralRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_integral_info_btn: // back button
			activity.finish();
			break;
		}
	}

}
