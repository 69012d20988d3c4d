/*
 * Shows one order's shop, address, remark, delivery and status details in a scroll view, with a
 * bottom bar that moves as the view scrolls. onCreate reads the current user, plus the order id
 * and state from the intent, and wires one click listener to the back, bottom action and cancel
 * views. When an order id is present, it shows a loading dialog and starts loadOrderRunnable on a
 * new thread; without one it only shows a toast. The layout listener, the two dialog listeners,
 * the handler and both runnables all receive this activity and use its package-visible fields.
 * Pressing back returns result code 25 when resultChanged is set.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Order;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyScrollView;
import com.brabelix.shops.user.view.OnScrollListener;

public class OrderDetailActivity extends Activity implements OnScrollListener {
	private ImageView backImage;
	//有固定布局的滚动视图
	MyScrollView scrollView;
	private View anchorView;
	//店铺布局的各种控件
	LinearLayout actionLayout;
	TextView orderShopText, orderAddressText, orderRemarkText;
	private TextView cancelButton;
	//留言布局的各种控件
	private LinearLayout remarkLayout;
	TextView remarkText;
	//物流布局的各种控件
	private LinearLayout expressLayout;
	private ImageView expressIcon;
	TextView expressNameText, expressNoText, expressTimeText, expressStatusText;
	//订单状态布局的各种控件
	private LinearLayout statusLayout;
	private ImageView statusIcon;
	TextView orderNoText, orderTimeText, orderStatusText;
	//固定底部的布局和相应的控件
	LinearLayout bottomBar;
	TextView bottomTitleText;
	private TextView bottomActionText;
	//订单ID、用户ID和TOKEN
	String orderId = null;
	/**
	 * userId stays 0 and userToken null when no user is logged in. The token is taken from the
	 * user's password field.
	 */
	int userId = 0;
	String userToken = null;
	//应用
	MyApplication app;
	//意图
	Intent intent;
	//订单状态
	private int orderState;
	//返回结果是否需要更改
	boolean resultChanged = false;
	//对话框
	Dialog loadingDialog;
	//Handler对象
	Handler handler;
	//请求获取数据
	Runnable loadOrderRunnable = new OrderDetailLoadOrderTask(this);
	//加载快递信息
	Runnable loadExpressRunnable = new OrderDetailLoadExpressTask(this);
	//存放订单信息
	Order order;
	//图片加载器
	com.androidquery.AQuery imageLoader;
	/**
	 * Builds a cancelable dialog with the given title and message and shows it at once. Both
	 * button listeners receive this activity. Because it shows a dialog, it has to run on the main
	 * thread.
	 */
	final void showAlertDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title)
		.setMessage(msg)
		.setCancelable(true)
		.setPositiveButton("确定", new OrderDetailConfirmListener(this))
		.setNegativeButton("取消", new OrderDetailCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	//单击监听器
	View.OnClickListener clickListener = new OrderDetailClickListener(this);
	//自动固定底部布局
	@Override
	public void onScrollChanged(int y) {
		// The bar's top is the larger of the scroll offset and actionLayout's top. For example,
		// with that top at 600, y 200 gives 600 and y 900 gives 900, and the bar keeps its own
		// height in both cases.
		int controlY = Math.max(y, actionLayout.getTop());
		bottomBar.layout(0, controlY, bottomBar.getWidth(), controlY + bottomBar.getHeight());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_activity);
		imageLoader = new com.androidquery.AQuery(this);
		
		//初始化应用
		app = (MyApplication)getApplication();
		User user = app.getCurrentUser();
		if (user != null) {
			userId = user.getId();
			userToken = user.getPassword();
		}
		
		//初始化顶部标题布局的控件
		backImage = (ImageView)findViewById(R.id.order_detail_activity_back_btn);
		//初始化滚动视图的  带有锚文本的滚动视图控件
		scrollView = (MyScrollView)findViewById(R.id.order_detail_activity_scrollview);
		anchorView = (View)findViewById(R.id.order_detail_activity_focusable_view);
		// Focus goes to the anchor view first, so the scroll view treats that child as the focused
		// one when it opens.
		scrollView.requestChildFocus(anchorView, null);
		scrollView.setOnScrollListener(this);
		
		//初始化店铺信息布局的相关控件
		actionLayout = (LinearLayout)findViewById(R.id.order_detail_action_layout);
		orderShopText = (TextView)findViewById(R.id.order_detail_activity_shop_name);
		orderAddressText = (TextView)findViewById(R.id.order_detail_activity_user_address_fullAddress);
		orderRemarkText = (TextView)findViewById(R.id.order_detail_activity_commodity_name);
		cancelButton = (TextView)findViewById(R.id.order_detail_cancel_button);
		
		//初始化用户留言布局相关控件
		remarkLayout = (LinearLayout)findViewById(R.id.order_detail_activity_user_note_lin);
		remarkText = (TextView)findViewById(R.id.order_detail_activity_user_note);
		
		//初始化物流布局相关控件
		expressLayout = (LinearLayout)findViewById(R.id.order_detail_logistics_layout);
		expressIcon = (ImageView)findViewById(R.id.order_detail_logistics_icon);
		expressNameText = (TextView)findViewById(R.id.order_detail_express_name);
		expressNoText = (TextView)findViewById(R.id.order_detail_express_no);
		expressTimeText = (TextView)findViewById(R.id.order_detail_express_time);
		expressStatusText = (TextView)findViewById(R.id.order_detail_express_status);
		
		//初始化订单状态布局相关控件
		statusLayout = (LinearLayout)findViewById(R.id.order_detail_status_layout);
		statusIcon = (ImageView)findViewById(R.id.order_detail_status_icon);
		orderNoText = (TextView)findViewById(R.id.order_detail_order_no);
		orderTimeText = (TextView)findViewById(R.id.order_detail_order_time);
		orderStatusText = (TextView)findViewById(R.id.order_detail_order_status);
		
		//初始化固定在底部的布局及其控件
		bottomBar = (LinearLayout)findViewById(R.id.order_detail_activity_delivery_layout);
		// Both views are looked up inside bottomBar, so these ids resolve within that bar only.
		bottomTitleText = (TextView)bottomBar.findViewById(R.id.order_detail_delivery_commodity_discount_price);
		bottomActionText = (TextView)bottomBar.findViewById(R.id.order_detail_delivery_commodity_btn);

		//监听视图树是否加载完成
		final ViewTreeObserver vto = findViewById(R.id.order_detail_activity_parent_layout).getViewTreeObserver();
		// A global layout callback fires after layout passes, when view sizes and positions such
		// as actionLayout's top are known. The listener receives this activity.
		vto.addOnGlobalLayoutListener(new OrderDetailLayoutListener(this));

		//添加点击监听器
		backImage.setOnClickListener(clickListener);
		bottomActionText.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		//获取意图传过来的数据
		intent = getIntent();
		// state defaults to 0 when the extra is absent. A missing order_id leaves orderId null,
		// which leads to the toast branch below.
		orderState = intent.getIntExtra("state", 0);
		orderId = intent.getStringExtra("order_id");
		
		//初始化Handler
		handler = new OrderDetailHandler(this);
		//加载订单数据
		if (orderId != null) {
			// Only state 2 keeps the action area and bottom bar visible; any other state,
			// including the default 0, hides both.
			if (orderState != 2) {
				actionLayout.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
			}
			bottomActionText.setOnClickListener(clickListener);
			//显示加载对话框
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			//开启加载数据的线程
			new Thread(loadOrderRunnable).start();
		} else {
			// Without an order id nothing is loaded and no dialog is shown. The views keep what
			// the layout file gives them.
			Toast.makeText(this, "没有找到该订单", Toast.LENGTH_SHORT).show();
		}
		
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here. When resultChanged is set, result code 25 is returned along with
        // the intent that started this screen; otherwise the screen just finishes without setting
        // a result here. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (resultChanged) {
    			setResult(25, intent);
    			finish();
        	} else {
        		finish();
        	}
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
