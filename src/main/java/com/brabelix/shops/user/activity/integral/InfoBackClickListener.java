package com.brabelix.shops.user.activity.integral;

import android.view.View;

class InfoBackClickListener implements View.OnClickListener {
	
	final IntegralRecordInfoActivity activity;
	
	InfoBackClickListener(IntegralRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131362281: // back button
			activity.finish();
			break;
		}
	}

}
