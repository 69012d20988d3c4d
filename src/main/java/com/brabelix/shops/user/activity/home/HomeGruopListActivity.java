/*
 * Shows the "0元团抢" group-deal list, with pull-to-refresh and load-more. When the application has a
 * location, onCreate shows a loading dialog and starts only the first-page task on a background
 * thread; the other two runnables are not started here. The list, adapter, page lists, handler and
 * page number are package-private, so the helper tasks and listeners share them with this
 * activity.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.SourceItemAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeGruopListActivity extends Activity {

	private ImageView backImage;
	/**拼团页标题*/
	private TextView headerText;
	PullListView listView;
	SourceItemAdapter listAdapter;
	Handler handler;
	Dialog loadingDialog;
	List firstPageItems = new ArrayList();
	List secondPageItems = new ArrayList();
	private MyApplication app = null;
	private boolean loggedIn = false;

	/**
	 * Page counter shared with the tasks, starting at the first page.
	 */
	int pageNo = 1;

	Runnable loadRunnable = new GroupListFirstPageTask(this);

	Runnable refreshRunnable = new GroupListNextPageTask(this);

	Runnable moreRunnable = new GroupListLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_group_activity);

		backImage=(ImageView)this.findViewById(R.id.home_group_back);
		headerText=(TextView)this.findViewById(R.id.home_group_title);
		listView=(PullListView)this.findViewById(R.id.home_group_group_ListView);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		headerText.setText("0元团抢");
		app =(MyApplication)getApplication();
		// Loading depends on the application having a location, not on login; without a location,
		// loadingDialog stays null.
		loggedIn = app.hasLocation();
		// Created before the loader thread starts, so a task that posts through activity.handler
		// finds it set.
		handler = new GroupListHandler(this);

		if(loggedIn){
			loadingDialog = new LoadingDialog().createDialog(HomeGruopListActivity.this,"");
			loadingDialog.show();
			new Thread(loadRunnable).start();
		}

		backImage.setOnClickListener(new GroupListBackClickListener(this));
		listView.setOnListViewListener(new GroupListRefreshListener(this));
		listView.setOnItemClickListener(new GroupItemClickListener(this));
	}
}
