/*
 * Shows the current user's shopping cart. onCreate binds the views, takes the user id and token
 * from the application, shows a loading dialog and starts loadCartTask on a new thread, then
 * attaches a listener object, built on this activity, to each control. Loaded rows are kept in
 * cartItems, one map per row. When a quantity screen returns a result, onActivityResult records
 * the row's position, quantity and id, shows a new loading dialog and starts updateCartTask the
 * same way.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.CommodityAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//购物车  全部都在这
public class CartActivity extends Activity {

	private ImageView backImage;
	TextView editButton;	//编辑
	private TextView payButton;	//结算
	private TextView deleteButton;	//删除
	private TextView favoriteButton;	//收藏删除( 点击删除后的 )
	LinearLayout contentLayout;
	LinearLayout emptyLayout;
	private ScrollView scrollView;
	private View emptyView;

	private MyApplication app = null;
	// 全选复选框
	CheckBox selectAllBox;
	MyListView cartListView;
	// 总计文字
	TextView totalPriceText;

	CommodityAdapter adapter = null;
	/**
	 * Each row is a map; onActivityResult casts its "id" entry to Integer, so a row whose id is
	 * stored as another type throws ClassCastException there.
	 */
	List<Map<String, Object>> cartItems = new ArrayList<Map<String, Object>>();
	// 记录每一项的选择状态
	boolean[] checkedStates = null;
	Handler handler;
	Dialog loadingDialog;
	/**
	 * Filled from User.getPassword() in onCreate; stays null when no user is logged in.
	 */
	String token = null;
	String cartText = "";
	/**
	 * Stays 0 when no user is logged in, because onCreate assigns it only inside the null check.
	 */
	int userId;
	// 加载数据
	Runnable loadCartTask = new CartLoader( this );
	// 修改商品数量
	Runnable updateCartTask = new CartUpdateNumTask( this );
	Runnable refreshTask = new CartDeleteTask( this );
	/**
	 * position, commodityNum and commodityId hold the latest quantity edit; onActivityResult
	 * writes all three before it starts updateCartTask.
	 */
	int position;
	int commodityNum;
	int commodityId;

	// 显示确定对话框
	final void showConfirmDialog( String title, String msg ) {
		// The positive button is labeled delete and runs CartCheckoutListener, and the negative
		// button is labeled cancel and runs CartDialogClickListener. Because the dialog is
		// cancelable, the back key closes it without calling either listener.
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( title ).setMessage( msg ).setCancelable( true )
				.setPositiveButton( "删除", new CartCheckoutListener(this) )
				.setNegativeButton( "取消", new CartDialogClickListener(this) );
		builder.create().show();
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
		// Only request code 1 together with result code 3 is handled. The extras default to
		// position 0 and quantity 1, so a result without them targets the first row with quantity
		// 1.
		if ( requestCode == 1 && resultCode == 3 ) {
			if ( intent != null ) {
				position = intent.getIntExtra( "position", 0 );
				commodityNum = intent.getIntExtra( "num", 1 );
				// cartItems must hold an entry at position, or get throws
				// IndexOutOfBoundsException before any dialog is shown.
				commodityId = (Integer)( ( (Map)( cartItems.get(position) ) ).get( "id" ) );
				loadingDialog = new LoadingDialog().create( this, "" );
				loadingDialog.show();
				new Thread( updateCartTask ).start();
			}
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.cart_activity );
		app = (MyApplication)( getApplication() );

		contentLayout = (LinearLayout) findViewById( R.id.cart_layout1 );
		emptyLayout = (LinearLayout) findViewById( R.id.cart_layout2 );

		scrollView = (ScrollView) findViewById( R.id.cart_scrollview );
		emptyView = findViewById( R.id.cart_focusable_view );
		cartListView = (MyListView) findViewById( R.id.cart_listview );
		selectAllBox = (CheckBox) findViewById( R.id.cart_commodity_check_all );
		backImage = (ImageView) findViewById( R.id.cart_back_btn );
		editButton = (TextView) findViewById( R.id.cart_delete_btn );
		totalPriceText = (TextView) findViewById( R.id.cart_total_text );
		payButton = (TextView) findViewById( R.id.cart_account_btn );
		deleteButton = (TextView) findViewById( R.id.cart_delete_button );
		favoriteButton = (TextView) findViewById( R.id.cart_favorite_button );
		//取消购物车的获得时获取焦点
		scrollView.requestChildFocus( emptyView, null );

		User user = app.getCurrentUser();
		if ( user != null ) {
			userId = user.getId();
			token = user.getPassword();
		}
		// The total shows 0.0 before any row has been loaded.
		totalPriceText.setText( "总计：" + "0.0" + "元" );
		handler = new CartHandler( this );

		// The dialog is shown before the loader thread starts. Listeners are attached only after
		// the start, so a tap can arrive while the load is still running.
		loadingDialog = new LoadingDialog().create( this, "" );
		loadingDialog.show();
		new Thread( loadCartTask ).start();
		//checkbox监听
		selectAllBox.setOnCheckedChangeListener( new CartCheckChangeListener(this) );
		//返回
		backImage.setOnClickListener( new CartBackClickListener(this) );
		// 编辑
		editButton.setOnClickListener( new CartDeleteClickListener(this) );
		//结算
		payButton.setOnClickListener( new CartTipClickListener(this) );
		//删除
		deleteButton.setOnClickListener( new CartFavoriteClickListener(this) );
		//收藏,删除
		favoriteButton.setOnClickListener( new CartCloseClickListener(this) );
	}
}
