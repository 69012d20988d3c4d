/*
 * Shows a pull-to-refresh list of the current user's orders, titled by the "state" extra of the
 * launching intent. Values 1 to 4 get specific titles and anything else gets a generic one.
 * onCreate reads the user id and password from the application, creates the OrderHandler, shows a
 * loading dialog and starts the initial load on a new thread. The runnables, dialogs, lists and
 * page counters are package-visible so the listener, loader and handler classes in this package
 * can share them. Results from child screens start either the receipt-confirmation task or the
 * refresh task, each behind its own loading dialog.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

// 订单列表界面,根据传入的订单状态显示标题并加载订单
public class OrderActivity extends Activity {

	// 初始化控件
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Package-visible, unlike the back button and title, so the pull and item-click listeners in
	 * this package can work on the list.
	 */
	PullListView orderListView;

	
	Handler handler;// 自定义消息处理器对象 
	Dialog loadingDialog;// 自定义进度对话框对象 
	/**
	 * Three separate dialog fields, so the initial load or refresh dialog, the
	 * receipt-confirmation dialog and this one can each be dismissed on their own.
	 */
	Dialog progressDialog;// 自定义进度对话框对象 
	Dialog confirmDialog;// 自定义进度对话框对象 
	MyApplication app;
	
	
	// 声明数据存储容器对象 
	List orders = new ArrayList();
	List ordersCache = new ArrayList();
	
	// 请求数据凭证
	int userId = 0;// 用户id 
	/**
	 * Stays null, and userId stays 0, when the application has no current user; onCreate still
	 * starts the load with those values.
	 */
	String password = null;// 密码 
	/**
	 * Holds the raw "state" extra that picks the title and is available to the load tasks.
	 */
	String state = null;// 订单状态 
	OrderAdapter adapter = null;// 定义数据适配器对象 
	String photoPath = null;
	
	
	// 分页信息
	int pageNumber = 1;// 当前分页页码 
	/**
	 * Paging starts at page 1, with no pages known (0) until a load sets the total.
	 */
	int totalPages = 0;// 总页数 
	
	
	// 点击事件 ---- 返回  
	View.OnClickListener backClickListener = new OrderActivityBackClickListener(this);
	
	
	// 子线程任务  
	Runnable loadOrdersTask = new OrderListLoader(this);
	
	/**
	 * Each task is one Runnable built once per activity, so every new Thread started with it
	 * shares that same instance and its fields.
	 */
	Runnable loadMoreTask = new OrderIntegralRefreshTask(this);
	
	Runnable confirmReceiptTask = new OrderReceiveStateUpdater(this);
	
	Runnable refreshOrdersTask = new OrderRefreshRunnable(this);
	
	Runnable cancelOrderTask = new OrderLoadMoreRunnable(this);
	

	// 显示自定义对话框
	final void showConfirmDialog(String title, String msg ) {
		// 使用建造器构造对话框对象
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		// setCancelable(true) lets back or an outside touch close the dialog without either button
		// listener running.
		build.setTitle(title)
		     .setMessage(msg)
		     .setCancelable(true)
		     .setPositiveButton("确定", new OrderConfirmClickListener(this))
		     .setNegativeButton("取消", new OrderDialogCancelListener(this));
		// 构造带对话框
		AlertDialog dialog = build.create();
		// 显示对话框
		dialog.show();
	}
	
	
	// 重写 onActivityResult 方法,接收返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 判断是否收货
		if(requestCode == 1 && resultCode == 0x101) {
			// 构造进度对话框
			confirmDialog = new LoadingDialog().createDialog(this, "");
			// 显示进度对话框
			confirmDialog.show();
			// 确认收货线程
			new Thread(confirmReceiptTask).start();
		}
		else if(requestCode == 25 && resultCode == 0x19) {
			// 构造进度条对象
			loadingDialog = new LoadingDialog().createDialog(this, "");
			// The refresh reuses the loadingDialog field from the initial load, replacing the
			// earlier dialog object with a new one.
			loadingDialog.show();
			// 刷新订单线程
			new Thread(refreshOrdersTask).start();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups find
		// nothing.
		setContentView(R.layout.order_activity);
		
		// 获得应用程序对象
		app = (MyApplication) getApplication();
		
		// 根据id查找控件
		backButton = (ImageView) this.findViewById(R.id.back_order_btn);
		titleView = (TextView) this.findViewById(R.id.order_title);
		orderListView = (PullListView) findViewById(R.id.orderListView);
		// Both pull-down refresh and pull-up load are switched on; OrderPullListener, set at the
		// end of onCreate, receives those gestures.
		orderListView.setPullRefreshEnable(true);
		orderListView.setPullLoadEnable(true);
		
		// Header and footer spinners share the same circular progress drawable.
		orderListView.getHeaderView().setHeaderProgressBarDrawable(OrderActivity.this.getResources().getDrawable(R.drawable.progress_circular));
		orderListView.getFooterView().setFooterProgressBarDrawable(OrderActivity.this.getResources().getDrawable(R.drawable.progress_circular));
		
		
		// 获取意图对象
		Intent intent = this.getIntent();
	
		// 获得当前用户
		User user = app.getCurrentUser();
		// The user lookup runs before the load thread starts, so that thread sees the final userId
		// and password.
		if(user != null) {
			userId = user.getId();
			password = user.getPassword();
		}		
		
		
		// 获取订单状态值
		state = intent.getStringExtra("state");
		// 根据传递过来的状态值,赋值给titleView
		if(state.equals("1")) titleView.setText("待发货订单");
		else if(state.equals("2")) titleView.setText("待收货订单");
		else if(state.equals("3")) titleView.setText("待评价订单");
		else if(state.equals("4")) titleView.setText("已完成订单");
		else titleView.setText("订 单");
		// 创建自定义消息处理器对象
		handler = new OrderHandler(this);
		
		
		// 构造自定义进度对话框对象
		loadingDialog = new LoadingDialog().createDialog(this, "");
		// 显示进度对话框对象
		loadingDialog.show();
		// 加载执行线程对象
		new Thread(loadOrdersTask).start();
		
		
		// 返回按钮添加点击事件 
		backButton.setOnClickListener(backClickListener);
		
		
		// 订单条目点击监听器
		orderListView.setOnItemClickListener(new OrderItemClickListener(this));
		
		
		// 订单设置 ---- 下拉,上拉监听器  
		orderListView.setOnListViewListener(new OrderPullListener(this));
		
	}

}
