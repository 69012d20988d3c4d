/*
 * Applies results that background envelope tasks leave in the activity's envelopePageList,
 * dismissing any loading dialog first and choosing the action by message code.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.CouponListAdapter;

class EnvelopeListHandler extends Handler {

	final MyEnvelopeListActivity activity;

	EnvelopeListHandler(MyEnvelopeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}

		switch (msg.what) {
		// Code 256 appends the page and builds a fresh adapter over the accumulated list; an empty
		// page shows a toast instead and leaves the list view untouched.
		case 256:

			if (activity.envelopePageList.size() > 0) {
				activity.envelopeList.addAll(activity.envelopePageList);

				activity.envelopeAdapter = new CouponListAdapter(activity,
						activity.envelopeList);
				activity.envelopeListView
						.setAdapter(activity.envelopeAdapter);
			} else {
				Toast.makeText(activity, "未领取任何红包", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		// Code 512 ends the pull gesture that started it and appends to the existing adapter, so a
		// 256 must have created envelopeAdapter before any 512 arrives.
		case 512:

			if (activity.page == 1) {
				activity.envelopeListView.stopRefresh();
			} else {
				activity.envelopeListView.stopLoadMore();
			}

			if (activity.envelopePageList.size() > 0) {
				activity.envelopeList.addAll(activity.envelopePageList);
				activity.envelopeAdapter.notifyDataSetChanged();
			}

			break;

		case 1280:

			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
