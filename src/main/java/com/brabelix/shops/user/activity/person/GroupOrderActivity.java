/*
 * Shows the current user's group orders in one pull-to-refresh list. onCreate sets up the list,
 * reads the user, shows a loading dialog and starts loadTask on a new thread. refreshTask and
 * moreTask are built alongside it. A matching result from another screen resets page to 1 and runs
 * loadTask again.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.OrderAdapter2;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupOrderActivity extends Activity {

	private ImageView backImage;
	PullListView orderListView;
	
	private MyApplication app;
	Handler handler;
	Dialog loadingDialog;
	
	List<Map> orderList = new ArrayList<Map>();
	List orderPageList = new ArrayList();
	String token = null;
	//数据信息连接器
	OrderAdapter2 orderAdapter = null;
	/**
	 * userId stays 0 and token null when no user is logged in.
	 */
	int userId;
	/**
	 * Starts at 1, and onActivityResult sets it back to 1 before reloading.
	 */
	int page = 1;
	
	View.OnClickListener clickListener = new GroupOrderBackClickListener( this );
	//加载
	Runnable loadTask = new GroupOrderInitialLoader( this );
	//刷新
	Runnable refreshTask = new GroupOrderRefreshLoader( this );
	//加载更多
	Runnable moreTask = new GroupOrderLoadMoreLoader( this );

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
		// Both codes must equal 0x101 and the intent must be non-null, so a matching result sent
		// without a data intent does not reload.
		if( requestCode == 0x101 && resultCode == 0x101 ) {
			if ( intent != null ) {
				loadingDialog = new LoadingDialog().create( this, "" );
				loadingDialog.show();
				// page is reset before the thread starts, so the reload begins at the first page.
				page = 1;
				new Thread( loadTask ).start();
			}
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.group_order_activity );
		app = (MyApplication) getApplication();
		
		backImage = (ImageView) findViewById( R.id.group_order_back_btn );
		orderListView = (PullListView) findViewById( R.id.group_order_listView );
		// 加载更多
		orderListView.setPullRefreshEnable( true );
		orderListView.setPullLoadEnable( true );
		orderListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		orderListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );

		User user = app.getCurrentUser();
		if ( user != null ) {
			userId = user.getId();
			token = user.getPassword();
		}
		
		handler = new GroupOrderHandler( this );
		loadingDialog = new LoadingDialog().create( this, "" );
		loadingDialog.show();
		new Thread( loadTask ).start();
		
		backImage.setOnClickListener( clickListener );
		orderListView.setOnItemClickListener( new GroupOrderItemClickListener(this) );
		orderListView.setOnListViewListener( new GroupOrderPullListener(this) );
	}

}
