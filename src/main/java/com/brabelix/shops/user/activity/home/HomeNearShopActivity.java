/*
 * Lists nearby shops under the title "身边购物", reusing the category screen's layout and relabelling
 * its category text as "商家". When the application has a location, a loading dialog is shown and
 * NearShopInitialLoader runs on a new thread. The refresh and load-more runnables are not started
 * here. The package-private list, page lists, handler and page counter are shared with the helper
 * classes.
 */
package com.brabelix.shops.user.activity.home;

import android.app.Activity;
import android.app.Dialog;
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

public class HomeNearShopActivity extends Activity {

	private ImageView backImage;
	private TextView headerText,shopLabel;
	PullListView listView;
	ProductAdapter listAdapter;
	Handler handler;
	Dialog loadingDialog;
	List firstPageItems = new ArrayList();
	List secondPageItems = new ArrayList();
	MyApplication app = null;
	private boolean loggedIn = false;

	int pageNo = 1;

	Runnable loadRunnable = new NearShopInitialLoader(this);

	Runnable refreshRunnable = new NearShopRefreshLoader(this);

	Runnable moreRunnable = new NearShopMoreLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout is shared with HomeCategoryActivity, so it must keep home_category_shopListView
		// and home_category_cate_text.
		setContentView(R.layout.home_category_activity);

		backImage=(ImageView)this.findViewById(R.id.home_category_back);
		headerText=(TextView)this.findViewById(R.id.home_category_title);
		shopLabel = (TextView)this.findViewById(R.id.home_category_cate_text);
		listView=(PullListView)this.findViewById(R.id.home_category_shopListView);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		headerText.setText("身边购物");
		// Overrides the label text of the category row in the shared layout.
		shopLabel.setText("商家");
		app =(MyApplication)getApplication();
		// Whether loading starts depends on location availability, not login; without a location,
		// loadingDialog stays null.
		loggedIn = app.hasLocation();
		handler = new NearShopHandler(this);

		if(loggedIn){
			loadingDialog = new LoadingDialog().createDialog(HomeNearShopActivity.this,"");
			loadingDialog.show();
			// The handler was created above, before this thread starts.
			new Thread(loadRunnable).start();
		}

		backImage.setOnClickListener(new NearShopBackClickListener(this));
		listView.setOnListViewListener(new NearShopRefreshListener(this));
		listView.setOnItemClickListener(new NearShopItemClickListener(this));
	}
}
