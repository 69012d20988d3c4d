/*
 * Shows a shop's commodities in a list with pull-down refresh and pull-up load-more. onCreate
 * takes the shop from the intent and wires the back, add, refresh and item listeners. It then
 * creates the handler and starts loadTask on a background thread behind a loading dialog. items,
 * pendingItems, pageNumber and the two counters are package-visible state shared with the helper
 * classes. A result with request and result code both 5 and non-null data starts loadTask again.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopCommoditysActivity extends Activity {

	private ImageView backButton;
	private TextView addButton;
	PullListView listView;
	/**
	 * Both lists are created in the instance initializer, so they exist before any helper touches
	 * them.
	 */
	List items;
	List pendingItems;
	
	CommodityListAdapter adapter;
	Handler handler;
	Dialog loadingDialog, deleteDialog;
	Shop shop;
	
	/**
	 * Paging starts at page 1; this value is shared with the helper classes.
	 */
	int pageNumber = 1;
	/**
	 * -1 marks a missing shop, and it stays -1 when the intent carries no "shop".
	 */
	int shopId = -1;
	int requestCount = 0, fetchCount = 0;
	
	{
		items = new ArrayList();
		pendingItems = new ArrayList();
	}
	
	
	/**
	 * Builds a cancelable dialog with the given title and message and two buttons; what each
	 * button does is set by LoadDialogClickListener and CancelDialogClickListener.
	 */
	final void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title)
			.setMessage(message)
			.setCancelable(true)
			.setPositiveButton("确定", new LoadDialogClickListener(this))
			.setNegativeButton("取消", new CancelDialogClickListener(this));
		builder.create().show();
	}
	
	Runnable loadTask = new LoadFirstPageTask(this);
	Runnable deleteTask = new RefreshPageTask(this);
	Runnable refreshTask = new LoadMorePageTask(this);
	Runnable moreTask = new DeleteCommodityTask(this);
	
	/**
	 * Only the pair 5/5 with data reopens the loading dialog and starts loadTask; any other result
	 * is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 5 && resultCode == 5 && data != null) {
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			new Thread(loadTask).start();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_commoditys_activity);
		
		shop = (Shop) getIntent().getSerializableExtra("shop");
		// shop can be null here, and then shopId keeps its -1.
		if (shop != null)
			shopId = shop.getId();
		
		backButton = (ImageView) findViewById(R.id.myshop_back_commodity_list_btn);
		addButton = (TextView) findViewById(R.id.myshop_commodity_list_add_btn);
		listView = (PullListView) findViewById(R.id.myshop_commodityListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		backButton.setOnClickListener(new BackClickListener(this));
		addButton.setOnClickListener(new AddCommodityOpenListener(this));
		listView.setOnListViewListener(new CommodityListRefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		// The handler is created before the load thread starts, so the task has a target to post
		// to.
		handler = new CommodityListHandler(this);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		new Thread(loadTask).start();
	}

}
