/*
 * Applies the results of nearby-user list loads to the screen on the handler's thread, picking the
 * action by message code. A first load (512) builds a new adapter, a load-more (514) appends, and
 * a refresh (513) replaces the list. Codes 1028 and 515 only show error toasts. The three list
 * cases copy whatever the activity's pendingUsers holds into users, the list behind the adapter.
 */
package com.brabelix.shops.user.activity.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.GoodsAdapter;

class NearUserListHandler extends Handler {
	final NearUserListActivity activity;

	NearUserListHandler(NearUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is dismissed for every message, including errors and unknown codes.
		// The null check covers messages that arrive when no dialog exists.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		switch (msg.what) {
		case 512: // first page loaded
			if (activity.pendingUsers.size() > 0) {
				activity.users.addAll(activity.pendingUsers);
			} else {
				Toast.makeText(activity, "没有找到附近用户", Toast.LENGTH_SHORT)
						.show();
			}
			// The adapter is built even when nothing was found, so the list is set up empty rather
			// than left without an adapter. Cases 514 and 513 call notifyDataSetChanged on this
			// adapter, so they rely on 512 having run first.
			activity.adapter = new GoodsAdapter(activity, activity.users);
			// 为ListView设置要显示的数据
			activity.listView.setAdapter(activity.adapter);
			break;
		case 514: // next page loaded
			activity.listView.stopLoadMore();
			Log.i("n_users", String.valueOf(activity.pendingUsers.size()));
			Log.i("users", String.valueOf(activity.users.size()));
			if (activity.pendingUsers.size() > 0) {
				activity.users.addAll(activity.pendingUsers);
				Log.i("users", String.valueOf(activity.users.size()));
				activity.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, "没有更多用户了", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 513: // list refreshed
			activity.listView.stopRefresh();
			// Clearing before appending makes a refresh replace the list rather than add to it.
			activity.users.clear();
			if (activity.pendingUsers.size() > 0) {
				activity.users.addAll(activity.pendingUsers);
				activity.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, "没有找到附近用户", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 1028: // network error
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
			break;
		case 515: // error message from the server
			String str_error = (String) msg.obj;
			Toast.makeText(activity, str_error, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
