/*
 * Lists the shop's modules in a pull-to-refresh list. onCreate takes the shop from the intent and
 * the current user from the application. It wires the back button and both header tiles to one
 * shared click listener, shows a loading dialog and starts loadTask on a background thread. The
 * handler is set before that thread starts. items, adapter and loading are package-visible so
 * helper classes built around this activity can share them.
 */
package com.brabelix.shops.user.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ModuleAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopCategoryActivity extends Activity {
	
	private ImageView backButton;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	PullListView listView;
	Shop shop;
	User shopData;
	Intent intent;
	private MyApplication app;
	Dialog loadingDialog;
	Handler handler;
	ModuleAdapter adapter;
	/**
	 * Package-visible flag shared with the helper classes; it starts false and nothing here
	 * changes it.
	 */
	boolean loading = false;
	
	/**
	 * Raw list that holds the loaded modules; it is created with the activity, so helpers never
	 * see it null.
	 */
	List items = new ArrayList();
	
	/**
	 * Field initializers run before onCreate, so the listener and loader receive this activity
	 * before any view or handler exists. They can only use those once onCreate has set them.
	 */
	View.OnClickListener clickListener = new MyShopCategoryClickListener(this);
	
	Runnable loadTask = new ModuleLoader(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shop_category);
		
		intent = getIntent();
		app = (MyApplication) getApplication();
		shop = (Shop) intent.getSerializableExtra("shop");
		shopData = app.getCurrentUser();
		listView = (PullListView) findViewById(R.id.myshop_category_list);
		
		backButton = (ImageView) findViewById(R.id.myshop_category_back_btn);
		leftLayout = (LinearLayout) findViewById(R.id.category_myShop_info);
		rightLayout = (LinearLayout) findViewById(R.id.category_myShop_add);
		// Pull-down refresh is on and pull-up paging is off, so the list reloads as a whole
		// instead of by pages.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		backButton.setOnClickListener(clickListener);
		leftLayout.setOnClickListener(clickListener);
		rightLayout.setOnClickListener(clickListener);
		listView.setOnListViewListener(new ReloadCallback(this));
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		// Assigned before the thread starts, so the loader has a handler to post to.
		handler = new MyShopCategoryHandler(this);
		new Thread(loadTask).start();
	}

}
