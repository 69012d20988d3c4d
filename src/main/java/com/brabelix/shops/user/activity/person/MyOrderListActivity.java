/*
 * Shows the current user's orders under five tabs. Each tab has its own pull-to-refresh list,
 * adapter, data list, page list, page number and loaded flag. When a user is logged in, the intent
 * extra "state" (default 0) picks the tab to open: selectTab makes only that tab's list visible,
 * and the matching fetch task starts on a new thread. Each list gets its own pull listener and
 * item-click listener, and one shared click listener serves the back image and all five tabs. When
 * a child screen returns request and result code 25, the pull listener class of the visible list
 * is asked to refresh.
 */
package com.brabelix.shops.user.activity.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.OrderAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends Activity {

	private ImageView backImage;
	TextView allTab;
	TextView unpaidTab;
	TextView unshippedTab;
	TextView unreceivedTab;
	TextView uncommentedTab;

	PullListView allListView;
	PullListView unpaidListView;
	PullListView unshippedListView;
	PullListView unreceivedListView;
	PullListView uncommentedListView;
	User userInfo;

	private MyApplication app;
	Handler handler;
	Dialog loadingDialog;
	private Intent intent;

	/**
	 * All five flags start false, and onCreate does not change them.
	 */
	boolean allLoaded = false;
	boolean unpaidLoaded = false;
	boolean unshippedLoaded = false;
	boolean unreceivedLoaded = false;
	boolean uncommentedLoaded = false;

	OrderAdapter allAdapter = null;
	OrderAdapter unpaidAdapter = null;
	OrderAdapter unshippedAdapter = null;
	OrderAdapter unreceivedAdapter = null;
	OrderAdapter uncommentedAdapter = null;

	/**
	 * Read from the "state" extra. Values 0 to 4 choose a tab; any other value selects no tab and
	 * starts no task.
	 */
	private int currentState = 0;
	int allPage = 1;
	int unpaidPage = 1;
	int unshippedPage = 1;
	int unreceivedPage = 1;
	int uncommentedPage = 1;
	/**
	 * A page field separate from the five per-tab ones; onCreate sets it to 1 before the first
	 * fetch.
	 */
	int page = 1;

	List<Map> allList = new ArrayList<Map>();
	List<Map> unpaidList = new ArrayList<Map>();
	List<Map> unshippedList = new ArrayList<Map>();
	List<Map> unreceivedList = new ArrayList<Map>();
	List<Map> uncommentedList = new ArrayList<Map>();

	List allPageList = new ArrayList();
	List unpaidPageList = new ArrayList();
	List unshippedPageList = new ArrayList();
	List unreceivedPageList = new ArrayList();
	List uncommentedPageList = new ArrayList();

	/**
	 * One click listener object is shared by the back image and all five tabs.
	 */
	View.OnClickListener clickListener = new OrderListTabClickListener( this );
	/**
	 * There is one fetch task per tab, from allTask for state 0 to uncommentedTask for state 4,
	 * matching the switch in onCreate.
	 */
	Runnable allTask = new FetchOrdersState0Task( this );
	Runnable unpaidTask = new FetchOrdersState1Task( this );
	Runnable unshippedTask = new MyOrderStateTwoLoader( this );
	Runnable unreceivedTask = new MyOrderStateThreeLoader( this );
	Runnable uncommentedTask = new MyOrderStateFourLoader( this );
	
	/**
	 * All five labels are set to #BCBCBC and all five lists hidden before tabText turns #696969
	 * and listView is shown. After a call with one of the five lists, that list is the only
	 * visible one; any other list passed in leaves all five hidden.
	 */
	final void selectTab( TextView tabText, PullListView listView ) {
		allTab.setTextColor( Color.parseColor("#BCBCBC") );
		unpaidTab.setTextColor( Color.parseColor("#BCBCBC") );
		unshippedTab.setTextColor( Color.parseColor("#BCBCBC") );
		unreceivedTab.setTextColor( Color.parseColor("#BCBCBC") );
		uncommentedTab.setTextColor( Color.parseColor("#BCBCBC") );

		allListView.setVisibility(View.GONE);
		unpaidListView.setVisibility(View.GONE);
		unshippedListView.setVisibility(View.GONE);
		unreceivedListView.setVisibility(View.GONE);
		uncommentedListView.setVisibility(View.GONE);

		tabText.setTextColor( Color.parseColor("#696969") );
		listView.setVisibility(View.VISIBLE);
	}

	@SuppressLint("HandlerLeak") @Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.my_order_list_activity );

		backImage = (ImageView) findViewById( R.id.my_order_list_back_btn );
		// Each tab field is paired with the list field in the same position below. The switch and
		// onActivityResult depend on that pairing, for example unpaidTab with unpaidListView for
		// state 1.
		allTab = (TextView) findViewById( R.id.my_order_waiting_payment );
		unpaidTab = (TextView) findViewById( R.id.my_order_waiting_goods );
		unshippedTab = (TextView) findViewById( R.id.my_order_waiting_receive );
		unreceivedTab = (TextView) findViewById( R.id.my_order_waiting_comment );
		uncommentedTab = (TextView) findViewById( R.id.my_order_finish );

		allListView = (PullListView) findViewById( R.id.MyOrderListWaitPayment );
		unpaidListView = (PullListView) findViewById( R.id.MyOrderListWaitGoods );
		unshippedListView = (PullListView) findViewById( R.id.MyOrderListWaitReceive );
		unreceivedListView = (PullListView) findViewById( R.id.MyOrderListWaitComment );
		uncommentedListView = (PullListView) findViewById( R.id.MyOrderListFinish);

		// 下拉加载更多
		allListView.setPullRefreshEnable( true );
		allListView.setPullLoadEnable( true );
		allListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		allListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		// 下拉加载更多
		unpaidListView.setPullRefreshEnable( true );
		unpaidListView.setPullLoadEnable( true );
		unpaidListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		unpaidListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		// 下拉加载更多
		unshippedListView.setPullRefreshEnable( true );
		unshippedListView.setPullLoadEnable( true );
		unshippedListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		unshippedListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		// 下拉加载更多
		unreceivedListView.setPullRefreshEnable( true );
		unreceivedListView.setPullLoadEnable( true );
		unreceivedListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		unreceivedListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		// 下拉加载更多
		uncommentedListView.setPullRefreshEnable( true );
		uncommentedListView.setPullLoadEnable( true );
		uncommentedListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		uncommentedListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );

		app = (MyApplication) getApplication();
		userInfo = app.getCurrentUser();

		intent = getIntent();
		currentState = intent.getIntExtra( "state", 0 );
		handler = new MyOrderListHandler( this );
		// Without a logged-in user, no tab is selected, no dialog is shown and no fetch starts,
		// but every listener below is still attached.
		if ( userInfo != null ) {
			page=1;
			loadingDialog = new LoadingDialog().create( this, "" );
			loadingDialog.show();
			// currentState 的值 0 是全部, 1 是 未付款, 2是 待发货, 3是待收货 ,4是待评价
			switch ( currentState ) {
			case 0:
				selectTab( allTab, allListView );
				new Thread( allTask ).start();
				break;
			case 1:
				selectTab( unpaidTab, unpaidListView );
				new Thread( unpaidTask ).start();
				break;
			case 2:
				selectTab( unshippedTab, unshippedListView );
				new Thread( unshippedTask ).start();
				break;
			// Example: state 3 greys the other labels, shows only unreceivedListView and starts
			// unreceivedTask.
			case 3:
				selectTab( unreceivedTab, unreceivedListView );
				new Thread( unreceivedTask ).start();
				break;
			case 4:
				selectTab( uncommentedTab, uncommentedListView );
				new Thread( uncommentedTask ).start();
				break;
			default:
				break;
			}
		}
		
		// Each list keeps the listener instance attached here, and onActivityResult builds a new
		// instance of the same class for the visible list, for example FifthTabOrderPullListener
		// for uncommentedListView.
		allListView.setOnListViewListener( new MyOrderStateTwoPagingListener(this) );
		unpaidListView.setOnListViewListener( new MyOrderStateThreePagingListener(this) );
		unshippedListView.setOnListViewListener( new ThirdTabOrderPullListener(this) );
		unreceivedListView.setOnListViewListener( new FourthTabOrderPullListener(this) );
		uncommentedListView.setOnListViewListener( new FifthTabOrderPullListener(this) );

		// Item-click listeners follow states 0 to 4 in the same order as the lists.
		allListView.setOnItemClickListener( new OrderListState0ItemClickListener(this) );
		unpaidListView.setOnItemClickListener( new OrderListState1ItemClickListener(this) );
		unshippedListView.setOnItemClickListener( new OrderListState2ItemClickListener(this) );
		unreceivedListView.setOnItemClickListener( new OrderListState3ItemClickListener(this) );
		uncommentedListView.setOnItemClickListener( new OrderListState4ItemClickListener(this) );

		backImage.setOnClickListener( clickListener );
		allTab.setOnClickListener( clickListener );
		unpaidTab.setOnClickListener( clickListener );
		unshippedTab.setOnClickListener( clickListener );
		unreceivedTab.setOnClickListener( clickListener );
		uncommentedTab.setOnClickListener( clickListener );
	}

	// 订单详情改变了订单（如确认收货）后刷新正在显示的列表
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// Only request and result code 25 together cause a refresh; the data intent is never read.
		if ( requestCode == 25 && resultCode == 25 ) {
			// Lists are checked in tab order, and only the first visible one is refreshed; after
			// selectTab only one list is visible. onRefresh is called on a new listener instance,
			// not on the one attached to the list.
			if ( allListView.getVisibility() == View.VISIBLE ) {
				new MyOrderStateTwoPagingListener(this).onRefresh();
			} else if ( unpaidListView.getVisibility() == View.VISIBLE ) {
				new MyOrderStateThreePagingListener(this).onRefresh();
			} else if ( unshippedListView.getVisibility() == View.VISIBLE ) {
				new ThirdTabOrderPullListener(this).onRefresh();
			} else if ( unreceivedListView.getVisibility() == View.VISIBLE ) {
				new FourthTabOrderPullListener(this).onRefresh();
			} else if ( uncommentedListView.getVisibility() == View.VISIBLE ) {
				// If no list is visible, nothing is refreshed.
				new FifthTabOrderPullListener(this).onRefresh();
			}
		}
	}
}
