/*
 * Lists commodities for a shop in a pull-to-refresh list. onCreate reads flag and shop_id from the
 * intent, shows a loading dialog and runs loadTask on a background thread. Pull gestures go to
 * PullToRefreshListener, row taps go to ItemClickListener, and results come back through handler.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends Activity {
	private ImageView backButton;
	PullListView listView;
	Handler handler;
	ShopItemAdapter adapter;
	Dialog loadingDialog;
	/**
	 * flag decides whether module_id is read at all: only flag 1 reads it, so for any other flag
	 * moduleId stays -1. flag and shopId also stay -1 when their extras are absent.
	 */
	int flag = -1;
	int shopId = -1;
	int moduleId = -1;
	List commodities = new ArrayList();
	List commodityList = new ArrayList();
	int pageNo = 1;

	Runnable loadTask = new LoadFirstPageTask(this);
	Runnable refreshTask = new RefreshTask(this);
	Runnable loadMoreTask = new LoadMoreTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_list_activity);
		Intent intent = getIntent();
		this.flag = intent.getIntExtra("flag", -1);
		this.shopId = intent.getIntExtra("shop_id", -1);
		if (this.flag == 1) {
			this.moduleId = intent.getIntExtra("module_id", -1);
		}
		this.backButton = ((ImageView) findViewById(R.id.back_commodity_list_btn));
		this.listView = ((PullListView) findViewById(R.id.commodityListView));

		// 设置下拉刷新和上拉加载更多功能
		this.listView.setPullRefreshEnable(true);
		this.listView.setPullLoadEnable(true);

		// 设置刷新时动画的颜色
		this.listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		this.listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		this.backButton.setOnClickListener(new BackClickListener(this));
		// Assigned before the first load thread starts below, so the field is already set whenever
		// that task runs.
		this.handler = new ListHandler(this);

		this.loadingDialog = new LoadingDialog().create(this, "");
		this.loadingDialog.show();
		new Thread(this.loadTask).start();

		this.listView.setOnListViewListener(new PullToRefreshListener(this));

		this.listView.setOnItemClickListener(new ItemClickListener(this));
	}
}
