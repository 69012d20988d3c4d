/*
 * Shows one shop's orders, filtered by the "state" extra, in a pull-to-refresh list. Its fields
 * are the shared state for the package's task and listener classes. Background Runnables fill
 * newOrders and post message codes to handler; OrderHandler, running on the main thread, then
 * moves newOrders into orders and updates the adapter. pageNo is advanced by OrderListListener and
 * read by LoadMoreOrdersTask.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends Activity {
	
	private ImageView backButton;
	private TextView titleView;
	PullListView listView;
	
	/**
	 * Created in onCreate before the first task thread starts; every task sends its result through
	 * it, so it must exist before any of them runs.
	 */
	Handler handler;
	Dialog loadingDialog;
	Dialog updatingDialog;
	
	private Intent intent;
	
	Shop shop;
	User user;
	/**
	 * orders backs the adapter and is changed only by OrderHandler; newOrders is a staging list
	 * the tasks fill off the main thread.
	 */
	List orders = new ArrayList();
	List newOrders = new ArrayList();
	String state = null;
	MyOrderAdapter adapter = null;
	
	String orderId = null; //查看订单详情 的orderId
	
	private MyApplication app = null;
	
	/**
	 * Set to 1 on refresh, incremented before each load more, and decremented when that load
	 * fails.
	 */
	int pageNo = 1; //页数
	int position = 0; //状态更新后要移除的订单索引位置

	/**
	 * Each task is built once with this activity and reused for every new Thread started on it.
	 */
	Runnable updateStateTask = new UpdateOrderStateTask(this);
	Runnable loadOrdersTask = new LoadOrdersTask(this);
	Runnable refreshTask = new RefreshOrdersTask(this); //刷新
	Runnable loadMoreTask = new LoadMoreOrdersTask(this); //加载更多
	
	//弹出提示信息
	final void showAlert(String title,String content){
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(title)
		 .setMessage(content)
		 .setCancelable(true)
		 .setPositiveButton("确定", new ConfirmClickListener(this))
		 .setNegativeButton("取消", new CancelClickListener(this));
		
		AlertDialog alertDialog = b.create();
		alertDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads the first page only for request 24, which OrderItemClickListener starts, and
		// only when the detail screen returns result 25 with data.
		if(requestCode==24 && resultCode==25 && data != null){
			loadingDialog = new LoadingDialog().createDialog(this, "");
			loadingDialog.show();
			new Thread(loadOrdersTask).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshop_order_activity);
		
		app = (MyApplication) getApplication();
		user = app.getCurrentUser();
		
		
		intent = getIntent();
		shop = (Shop) intent.getSerializableExtra("shop");
		state = intent.getStringExtra("state");
		// The state extra is required here: it is logged and then compared below with no null
		// check.
		Log.i("state", state);
		
		backButton = (ImageView) findViewById(R.id.back_order_btn);
		titleView = (TextView) findViewById(R.id.order_title);
		listView = (PullListView) findViewById(R.id.orderListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		
		listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		// Maps state "0" through "4" onto five titles; any other value gets the generic title.
		if(state.equals("0")) {
			titleView.setText("待付款订单");
		} else if(state.equals("1")) {
			titleView.setText("待发货订单");
		} else if(state.equals("2")) {
			titleView.setText("已送货订单");
		} else if(state.equals("3")) {
			titleView.setText("待评价订单");
		} else if(state.equals("4")) {
			titleView.setText("已收货订单");
		} else {
			titleView.setText("订 单");
		}
		
		backButton.setOnClickListener(new BackClickListener(this));
		handler = new OrderHandler(this);
		
		loadingDialog = new LoadingDialog().createDialog(this, "");
		loadingDialog.show();
		new Thread(loadOrdersTask).start();
		
		listView.setOnItemClickListener(new OrderItemClickListener(this));
		listView.setOnListViewListener(new OrderListListener(this));
		
	}

}
