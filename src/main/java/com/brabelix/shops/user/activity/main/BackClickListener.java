/*
 * Handles the back button of QueryResultActivity by returning RESULT_CANCELED with the activity's
 * own launch intent and finishing it; other view ids do nothing.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;

class BackClickListener implements View.OnClickListener {

	final QueryResultActivity activity;
	
	BackClickListener(QueryResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_query_result_btn:
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
			break;
		}
	}

}
