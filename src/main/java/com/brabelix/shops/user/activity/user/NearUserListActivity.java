/*
 * List screen that loads nearby entries in pages into a PullListView with pull-to-refresh.
 * onCreate enables pull refresh and load-more, reads shop_id from the starting Intent, shows a
 * loading dialog and starts loadTask on a new thread. The refresh and load-more tasks, the handler
 * and the list fields are shared through this activity.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.GoodsAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NearUserListActivity extends Activity {
	private ImageView backButton;
	PullListView listView;
	
	Dialog dialog;
	Handler handler;
	GoodsAdapter adapter;
	
	private Intent intent;
	/**
	 * This stays -1 when the starting Intent has no shop_id.
	 */
	int shopId = -1;
	int distance = 3000;
	
	List users = new ArrayList();
	List pendingUsers = new ArrayList();
	
	int page = 1;
	
	View.OnClickListener clickListener = new NearUserListClickListener(NearUserListActivity.this);
	
	Runnable loadTask = new LoadNearUsersTask(NearUserListActivity.this);
	Runnable refreshTask = new RefreshNearUsersTask(NearUserListActivity.this);
	Runnable loadMoreTask = new LoadMoreNearUsersTask(NearUserListActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.near_user_list_activity);
		
		backButton = (ImageView) findViewById(R.id.nearUser_back_btn);
		listView = (PullListView) findViewById(R.id.nearUserListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		intent = getIntent();
		shopId = intent.getIntExtra("shop_id", -1);
		
		dialog = new LoadingDialog().create(this, "");
		dialog.show();
		
		// handler is assigned before the load thread starts, so it already exists when that task
		// runs.
		handler = new NearUserListHandler(NearUserListActivity.this);
		new Thread(loadTask).start();
		
		backButton.setOnClickListener(clickListener);
		
		
		// Pull-down and pull-up gestures go to NearUserRefreshListener, which is built from this
		// activity.
		listView.setOnListViewListener(new NearUserRefreshListener(NearUserListActivity.this));
	}
	
}
