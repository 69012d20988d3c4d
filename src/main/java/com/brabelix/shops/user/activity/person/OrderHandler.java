/*
 * Applies the order tasks' results on the handler's thread, so list and adapter changes happen off
 * the worker threads. Each message first closes any open loading, progress or confirm dialog. The
 * tasks fill ordersCache and send a code. The handler moves the cache into orders, emptying the
 * cache, then builds a new adapter or notifies the existing one, and tells the pull list which
 * gesture has finished. Codes 544 and 546 remove the order at the position held in totalPages.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderHandler extends Handler {
	final OrderActivity activity;

	OrderHandler(OrderActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}

		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		if (activity.confirmDialog != null) {
			activity.confirmDialog.dismiss();
		}
		switch (message.what) {
		// 529 appends the cache and always builds a new adapter.
		case 529:
			activity.orders.addAll(activity.ordersCache);
			activity.ordersCache.clear();
			activity.adapter = new OrderAdapter(activity, activity,
					activity.orders);
			activity.orderListView.setAdapter(activity.adapter);
			break;

		// 530 is a refresh: the list is replaced by the cache. If the list is empty, no adapter
		// may exist yet, so one is created; otherwise the current adapter is notified.
		case 530:
			if (activity.orders.size() == 0) {
				activity.orders.clear();
				activity.orders.addAll(activity.ordersCache);
				activity.ordersCache.clear();
				activity.adapter = new OrderAdapter(activity, activity,
						activity.orders);
				activity.orderListView.setAdapter(activity.adapter);
			} else {
				activity.orders.clear();
				activity.orders.addAll(activity.ordersCache);
				activity.ordersCache.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.orderListView.onRefreshComplete();
			break;

		case 528:
			activity.orders.addAll(activity.ordersCache);
			activity.ordersCache.clear();
			activity.adapter = new OrderAdapter(activity, activity,
					activity.orders);
			activity.orderListView.setAdapter(activity.adapter);
			// 528 follows an empty or unparsable result. Whatever the cache holds is still shown
			// before the toast.
			Toast.makeText(activity, "您还没有类型订单", Toast.LENGTH_LONG).show();
			break;

		case 531:
			// 531 is a load-more: the cache is appended to the list instead of replacing it.
			if (activity.orders.size() == 0) {
				activity.orders.addAll(activity.ordersCache);
				activity.ordersCache.clear();
				activity.adapter = new OrderAdapter(activity, activity,
						activity.orders);
				activity.orderListView.setAdapter(activity.adapter);
			} else {
				activity.orders.addAll(activity.ordersCache);
				activity.ordersCache.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.orderListView.onLoadMoreComplete();
			break;

		case 544:
			// totalPages was set to the tapped row's position by the row button listeners.
			activity.orders.remove(activity.totalPages);
			activity.adapter.notifyDataSetChanged();
			break;

		case 546:
			activity.orders.remove(activity.totalPages);
			activity.adapter.notifyDataSetChanged();
			activity.confirmDialog.dismiss();
		default:
			break;
		}
	}
}
