/*
 * Applies, on its Handler thread, the results that PromoListRefresher and PromoListLoadMore signal
 * by message code for PromoCommodityListActivity. Case 96 creates a PromoCommodityAdapter over
 * promoCommodities. Cases 98 and 99 move staged items from promoList into that shown list. Case 97
 * closes the loading dialog and ends both pull indicators.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PromoListHandler extends Handler {
	final PromoCommodityListActivity activity;
	PromoListHandler(PromoCommodityListActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 96:
			activity.loadingDialog.dismiss();
			activity.adapter = new PromoCommodityAdapter(activity,activity, activity.promoCommodities);
			activity.listView.setAdapter(activity.adapter);			
			break;
		case 97:
			activity.loadingDialog.dismiss();
			activity.listView.onRefreshComplete();
			activity.listView.onLoadMoreComplete();
			break;
		// Refresh: the shown list is cleared first, so an empty staged page leaves the list empty.
		case 98:
			activity.promoCommodities.clear();
			if (activity.promoList != null && activity.promoList.size() > 0) {
				activity.promoCommodities.addAll(activity.promoList);
				activity.adapter.notifyDataSetChanged();
				activity.promoList.clear();
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		case 99:
			if (activity.promoList != null && activity.promoList.size() > 0) {
				activity.promoCommodities.addAll(activity.promoList);
				activity.adapter.notifyDataSetChanged();
				activity.promoList.clear();
			} else {
				if (activity.promoList.size() == 0) {
					Toast.makeText(activity, "没有更多的商品", Toast.LENGTH_SHORT).show();
				}
			}
			activity.listView.onLoadMoreComplete();
			break;
		// Cases 100 and 101 close refreshDialog rather than loadingDialog; case 100 removes the
		// entry selected by statusFilter, which is the row position that PushButtonClickListener
		// records.
		case 100:
			activity.refreshDialog.dismiss();
			activity.promoCommodities.remove(activity.statusFilter);
			activity.adapter.notifyDataSetChanged();
			break;
		case 101:
			activity.refreshDialog.dismiss();
			Toast.makeText(activity, "删除失败",  Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
