/*
 * Shows shops around a point given by the launching intent, titled with its "name" extra. Unlike
 * the home lists, it always shows the progress dialog and immediately starts two loaders on
 * separate threads, ShopListLoader and DianpingFetchTask; the remaining four runnables are not
 * started here. The item lists, paging counters and handler are package-private so the tasks and
 * listeners can share them.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MapSOSOResultActivity extends Activity {

	private ImageView backImage;

	private TextView titleText;

	PullListView resultListView;

	ProductAdapter resultAdapter;

	Handler handler;

	Dialog progressDialog;
	
	private String name;
	
	double latitude;
	
	double longitude;

	List items = new ArrayList();
	List pendingItems = new ArrayList();
	
	List cachedItems = new ArrayList();

	/**
	 * Starts at 0, while pageNo below starts at 1; the two are separate counters.
	 */
	int pageIndex = 0;

	int loadedCount = 0;
	int totalCount = 0;

	int pageNo = 1;

	Runnable loadRunnable = new ShopListLoader(this);

	Runnable refreshRunnable = new MainShopsFetchTask(this);
	
	Runnable moreRunnable = new MainShopsMoreFetchTask(this);
	
	Runnable retryRunnable = new DianpingFetchTask(this);

	Runnable updateRunnable = new DianpingRefreshTask(this);

	Runnable dismissRunnable = new DianpingLoadMoreTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapsoso_result_activity);

		backImage = (ImageView)this.findViewById(R.id.mapsoso_result_back_btn);
		titleText = (TextView)this.findViewById(R.id.mapsoso_result_title);
		resultListView = (PullListView) findViewById(R.id.mapsoso_result_shopListView);
		resultListView.setPullRefreshEnable(true);
		resultListView.setPullLoadEnable(true);
		resultListView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		resultListView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		Intent intent = getIntent();

		name = intent.getStringExtra("name");

		// Keys are case-sensitive ("Latitude", "Longitude"), and a missing extra yields 0.0 rather
		// than an error.
		latitude = intent.getDoubleExtra("Latitude", 0);
		
		longitude = intent.getDoubleExtra("Longitude", 0);
		
		titleText.setText(name);

		// Created before either thread starts, so a loader that posts through activity.handler
		// finds it set.
		handler = new MapResultHandler(this);

		progressDialog = new LoadingDialog().createDialog(this, "");
		progressDialog.show();
		new Thread(loadRunnable).start();

		new Thread(retryRunnable).start();

		backImage.setOnClickListener(new MapResultBackClickListener(this));

		resultListView.setOnListViewListener(new MapResultPagingListener(this));

		resultListView.setOnItemClickListener(new MapResultItemClickListener(this));
	}
}
