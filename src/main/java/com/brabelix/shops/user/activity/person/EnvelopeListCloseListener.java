/*
 * Finishes the envelope list screen when its back button is clicked; clicks from views with any
 * other id fall through the switch and do nothing.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;

import com.brabelix.shops.user.R;

class EnvelopeListCloseListener implements View.OnClickListener {

	final MyEnvelopeListActivity activity;

	EnvelopeListCloseListener(MyEnvelopeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_envelope_back_btn:
			activity.finish();
			break;
		}
	}
}
