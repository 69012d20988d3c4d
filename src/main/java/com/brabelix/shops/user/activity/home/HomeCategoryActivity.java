/*
 * Lists shops for the category named by the "base_name" extra, in a list that supports both
 * pull-to-refresh and load-more. When the application has a location, onCreate shows a loading
 * dialog and starts two background tasks at once, CategoryLoadRunnable and DianpingAppendTask;
 * nothing here orders their results against each other. The page lists, counters and page number
 * are package-private so the task, handler and listener classes built with this activity can share
 * them. The handler is created before any thread starts.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryActivity extends Activity {

	private ImageView backImage;
	private TextView headerText;
	private TextView subtitleText;
	private TextView footerText;
	PullListView listView;
	ProductAdapter listAdapter;
	Handler handler;
	Dialog loadingDialog;
	private RelativeLayout headerLayout;
	private TextView headerLayoutText;
	private RelativeLayout titleLayout;
	private RelativeLayout subtitleLayout;
	/**
	 * One item list and one count per source, filled and read by the helper tasks.
	 */
	List firstPageItems = new ArrayList();
	List secondPageItems = new ArrayList();
	List thirdPageItems = new ArrayList();
	int firstCount = 0;
	int secondCount = 0;
	int thirdCount = 0;
	MyApplication app = null;
	/**
	 * The same object as app, held under a second name.
	 */
	MyApplication location = null;
	private boolean loggedIn = false;
	private boolean loading = false;

	private String categoryName = null;

	String baseName = null;


	int pageNo = 1;

	View.OnClickListener clickListener = new CategoryClickListener(this);

	/**
	 * Each of these six runnables is built once per activity, so every thread started with one of
	 * them runs that same instance.
	 */
	Runnable listViewListener = new CategoryLoadRunnable(this);

	Runnable itemClickListener = new NearShopReplaceTask(this);

	Runnable loadRunnable = new NearShopPageAppendTask(this);

	Runnable refreshRunnable = new DianpingAppendTask(this);

	Runnable retryRunnable = new DianpingReplaceTask(this);

	Runnable updateRunnable = new DianpingPageAppendTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_category_activity);

		backImage=(ImageView)this.findViewById(R.id.home_category_back);
		headerText=(TextView)this.findViewById(R.id.home_category_title);
		listView=(PullListView)this.findViewById(R.id.home_category_shopListView);
		headerLayout=(RelativeLayout)this.findViewById(R.id.home_category_distance);
		headerLayoutText = (TextView)this.findViewById(R.id.home_category_distance_text);
		titleLayout = (RelativeLayout)this.findViewById(R.id.home_category_cate);
		subtitleText = (TextView)this.findViewById(R.id.home_category_cate_text);
		subtitleLayout = (RelativeLayout)this.findViewById(R.id.home_category_sort);
		footerText = (TextView)this.findViewById(R.id.home_category_sort_text);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		Intent intent=this.getIntent();
		baseName = intent.getStringExtra("base_name");

		headerText.setText(baseName);
		subtitleText.setText(baseName);
		app =(MyApplication)getApplication();
		location = app;
		// loggedIn holds whether the application has a location. Without one, no dialog is
		// created, loadingDialog stays null and no load starts here.
		loggedIn = app.hasLocation();
		handler = new HomeCategoryHandler(this);

		if(loggedIn){
			// The dialog is shown before the threads start so that it covers both loads.
			loadingDialog = new LoadingDialog().createDialog(HomeCategoryActivity.this,"");
			loadingDialog.show();
			new Thread(listViewListener).start();
			new Thread(refreshRunnable).start();
		}

		headerLayout.setOnClickListener(clickListener);
		titleLayout.setOnClickListener(clickListener);
		subtitleLayout.setOnClickListener(clickListener);
		backImage.setOnClickListener(new BackClickListener(this));
		// Pull-down and load-more gestures go to HomeCategoryPagingListener.
		listView.setOnListViewListener(new HomeCategoryPagingListener(this));
		listView.setOnItemClickListener(new HomeCategoryItemClickListener(this));
	}
}
