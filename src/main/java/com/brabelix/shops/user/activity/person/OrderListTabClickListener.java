/*
 * Switches the order screen between its five tabs and loads a tab's first page the first time that
 * tab is shown. Each case selects a tab and its list view, and when the matching loaded flag is
 * false, it resets the shared page and the tab's own page to 1, shows the loading dialog and runs
 * that tab's task on a new thread. The back button finishes the activity.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;

import com.brabelix.shops.user.R;

class OrderListTabClickListener implements View.OnClickListener {

	final MyOrderListActivity activity;

	OrderListTabClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_order_waiting_payment:
			activity.selectTab(activity.allTab, activity.allListView);

			// The loaded flags are only read here, so a tab whose flag is still false refetches
			// page 1 on every click.
			if (!activity.allLoaded) {
				// The chained assignment sets allPage to 1, then sets page to that same value.
				activity.page = activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.allTask).start();
			}

			break;
		case R.id.my_order_waiting_goods:
			activity.selectTab(activity.unpaidTab, activity.unpaidListView);

			if (!activity.unpaidLoaded) {
				activity.page = activity.unpaidPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unpaidTask).start();
			}

			break;
		case R.id.my_order_waiting_receive:
			activity.selectTab(activity.unshippedTab,
					activity.unshippedListView);

			if (!activity.unshippedLoaded) {
				activity.page = activity.unshippedPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unshippedTask).start();
			}

			break;
		case R.id.my_order_waiting_comment:
			activity.selectTab(activity.unreceivedTab,
					activity.unreceivedListView);

			if (!activity.unreceivedLoaded) {
				activity.page = activity.unreceivedPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unreceivedTask).start();
			}

			break;
		case R.id.my_order_finish:
			activity.selectTab(activity.uncommentedTab,
					activity.uncommentedListView);

			if (!activity.uncommentedLoaded) {
				activity.page = activity.uncommentedPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.uncommentedTask).start();
			}

			break;
		case R.id.my_order_list_back_btn:
			activity.finish();
			break;
		}
	}
}
