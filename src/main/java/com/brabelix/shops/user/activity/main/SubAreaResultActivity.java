/*
 * Shows results for a chosen area in a PullListView with pull-to-refresh and load-more enabled.
 * The intent's flag decides which id is kept: 0 stores the string extra in areaId, and anything
 * else stores it in subAreaId. On create it shows a loading dialog, creates ResultHandler2, and
 * starts loadShopsTask. loadProductsTask is also started, but only when flag is 0. The other
 * Runnables are built once with this activity and are kept for listeners to start later on fresh
 * threads.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SubAreaResultActivity extends Activity{

	private ImageView backImage;
	private TextView titleText;
	PullListView resultListView;
	ProductAdapter resultAdapter;
	Handler handler;
	Dialog loadingDialog;
	List shopList = new ArrayList();
	List productList = new ArrayList();
	List commentList = new ArrayList();
	MyApplication app;
	
	/**
	 * Paging starts at page 1 with all three counts at zero.
	 */
	int pageNo = 1;
	int shopCount = 0;
	int productCount = 0;
	int commentCount = 0;
	int flag;
	String areaId = null;
	String areaName = null;
	String subAreaId = null;
	
	/**
	 * Each Runnable is created once during construction. Every start needs a new Thread, but the
	 * same Runnable can be reused.
	 */
	Runnable loadShopsTask = new BusinessShopLoaderTab1(this);
	Runnable refreshTask = new BusinessShopLoaderTab2(this);
	Runnable loadCommentsTask = new BusinessShopLoaderTab3(this);
	Runnable loadProductsTask = new DianpingBusinessLoaderTab1(this);
	Runnable loadMoreShopsTask = new DianpingBusinessLoaderTab2(this);
	Runnable loadMoreCommentsTask = new DianpingBusinessLoaderTab3(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sub_area_result_activity);
		app = (MyApplication) getApplication();
		
		backImage = (ImageView) findViewById(R.id.sub_area_result_back);
		titleText = (TextView) findViewById(R.id.sub_area_result_title);
		resultListView = (PullListView) findViewById(R.id.sub_area_result_shopListView);
		resultListView.setPullRefreshEnable(true);
		resultListView.setPullLoadEnable(true);
		// Header and footer both use the same circular progress drawable.
		resultListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		resultListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
				
		Intent intent = getIntent();
		// A missing flag defaults to 0, which selects the areaId branch.
		flag = intent.getIntExtra("flag", 0);
		if(flag == 0) {
			// getStringExtra returns null when the extra is missing or was stored with another
			// type, so the id may stay null.
			areaId = intent.getStringExtra("area_id");
		} else {
			subAreaId = intent.getStringExtra("area_id");
		}
		
		areaName = intent.getStringExtra("area_name");
		titleText.setText(areaName);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		
		// Created before either thread starts, so both loaders find a handler in place.
		handler = new ResultHandler2(this);
		new Thread(loadShopsTask).start();
		// With flag 0, two loaders run in parallel and both report through the same handler.
		if(flag==0) new Thread(loadProductsTask).start();
		
		backImage.setOnClickListener(new ResultBackClickListener(this));
		resultListView.setOnListViewListener(new SubAreaResultRefreshListener(this));
		resultListView.setOnItemClickListener(new ShopResultItemClickListener(this));
	}
}
