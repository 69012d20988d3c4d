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
		case R.id.order_list_tab_all_label:
			activity.selectTab(activity.allTab, activity.allListView);

			if (!activity.allLoaded) {
				activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.allTask).start();
			}

			break;
		case R.id.order_list_tab_unpaid_label:
			activity.selectTab(activity.unpaidTab, activity.unpaidListView);

			if (!activity.unpaidLoaded) {
				activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unpaidTask).start();
			}

			break;
		case R.id.order_list_tab_unshipped_label:
			activity.selectTab(activity.unshippedTab,
					activity.unshippedListView);

			if (!activity.unshippedLoaded) {
				activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unshippedTask).start();
			}

			break;
		case R.id.order_list_tab_unreceived_label:
			activity.selectTab(activity.unreceivedTab,
					activity.unreceivedListView);

			if (!activity.unreceivedLoaded) {
				activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.unreceivedTask).start();
			}

			break;
		case R.id.order_list_tab_uncommented_label:
			activity.selectTab(activity.uncommentedTab,
					activity.uncommentedListView);

			if (!activity.uncommentedLoaded) {
				activity.allPage = 1;
				activity.loadingDialog.show();
				new Thread(activity.uncommentedTask).start();
			}

			break;
		case R.id.order_list_close_icon:
			activity.finish();
			break;
		}
	}
}
