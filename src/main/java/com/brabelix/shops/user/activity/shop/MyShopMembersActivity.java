/*
 * Lists a shop's members with pull-down refresh and pull-up load-more. onCreate takes the shop
 * from the intent and the current user from the application, and wires the back button and two
 * header tiles to one shared listener. It creates the loading dialog and the handler, then starts
 * loadTask on a background thread. items, pendingItems, pageNumber and refreshing are
 * package-visible, so the loader, handler and listeners can share paging state.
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
import com.brabelix.shops.user.adapter.FriendAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopMembersActivity extends Activity {
	
	private ImageView backButton;
	private LinearLayout searchLayout;
	private LinearLayout addLayout;
	PullListView listView;
	Intent intent;
	private MyApplication app;
	Handler handler;
	FriendAdapter adapter;
	Dialog loadingDialog;
	
	/**
	 * Paging starts at page 1.
	 */
	int pageNumber = 1;
	Shop shop;
	User userInfo;
	
	/**
	 * Both lists are created by the initializer below, so helpers never see them null.
	 */
	List items, pendingItems;
	/**
	 * Starts false and is not changed here.
	 */
	boolean refreshing = false;
	
	{
		items = new ArrayList();
		pendingItems = new ArrayList();
	}
	
	View.OnClickListener clickListener = new MyShopMembersClickListener(this);
	
	Runnable loadTask = new MyShopMembersLoadTask(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_members_activity);
		
		backButton = (ImageView) findViewById(R.id.myshop_members_back_btn);
		searchLayout = (LinearLayout) findViewById(R.id.members_myShop_info);
		addLayout = (LinearLayout) findViewById(R.id.members_myShop_add);
		listView = (PullListView) findViewById(R.id.myshop_members_list);
		
		intent = getIntent();
		shop = (Shop) intent.getSerializableExtra("shop");
		
		app = (MyApplication) getApplication();
		userInfo = app.getCurrentUser();
		
		searchLayout.setOnClickListener(clickListener);
		addLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		loadingDialog = new LoadingDialog().create(this, "");
		// Set before the load thread starts, so the loader has a handler to post to.
		handler = new MyShopMembersHandler(this);
		new Thread(loadTask).start();
		
		
		// The refresh listener is attached after the first load has already been started.
		listView.setOnListViewListener(new MyShopMembersRefreshListener(this));
	}
}
