/*
 * Runs on the handler's thread and turns the loader results in activity.loadedUsers into changes
 * to activity.nearUsers and the list view. Every message first dismisses the progress dialog if
 * one exists. 512 appends and installs a fresh GoodsAdapter, 513 replaces the list after a pull
 * refresh, and 514 appends a further page. 515 shows the server's message and 1028 a network error
 * toast, and both of these end the refresh and load-more indicators.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.GoodsAdapter;

class NearUserHandler extends Handler{
	final PushNearUserListActivity activity;
	
	NearUserHandler(PushNearUserListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(activity.progressDialog != null){
			activity.progressDialog.dismiss();
		}
		switch(msg.what){
			case 512:
				if(activity.loadedUsers.size()>0){
					activity.nearUsers.addAll(activity.loadedUsers);
				}else{
					Toast.makeText(activity, "没有找到附近用户", Toast.LENGTH_SHORT).show();
				}
				// A new adapter is built here; cases 513 and 514 call notifyDataSetChanged on
				// nearUserAdapter without a null check, so it must already have been set, for
				// example by this case.
				activity.nearUserAdapter = new GoodsAdapter(activity, activity.nearUsers);
				activity.userListView.setAdapter(activity.nearUserAdapter);
				break;
			case 513:
				activity.userListView.onRefreshComplete();
				// Cleared even when the new page is empty, so a refresh that finds nobody leaves
				// the list empty.
				activity.nearUsers.clear();
				if(activity.loadedUsers.size()>0){
					activity.nearUsers.addAll(activity.loadedUsers);
				}else{
					Toast.makeText(activity, "没有找到附近用户", Toast.LENGTH_SHORT).show();
				}
				activity.nearUserAdapter.notifyDataSetChanged();
				break;
			case 514:
				activity.userListView.onLoadMoreComplete();
				Log.i("n_users", activity.loadedUsers.size()+"");
				Log.i("users", activity.nearUsers.size()+"");
				// The adapter is only notified when users were added; an empty page just shows the
				// no-more-users toast.
				if(activity.loadedUsers.size()>0){
					activity.nearUsers.addAll(activity.loadedUsers);
					Log.i("users", activity.nearUsers.size()+"");
					activity.nearUserAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(activity, "没有更多用户了", Toast.LENGTH_SHORT).show();
				}
				break;
			case 515:
				activity.userListView.onRefreshComplete();
				activity.userListView.onLoadMoreComplete();
				// The loaders put the server's data string into msg.obj for this code.
				String errmsg = (String)msg.obj;
				Toast.makeText(activity, errmsg, Toast.LENGTH_SHORT).show();
				break;
			case 1028:// network error
				activity.userListView.onRefreshComplete();
				activity.userListView.onLoadMoreComplete();
				Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
