/*
 * Builds an order for a single commodity before payment. onCreate reads the current user and the
 * commodity passed in the intent, and fills in the name, unit price, a starting quantity of 1 and
 * the matching total. It then shows a loading dialog and starts loadRunnable on a new thread.
 * onActivityResult either repeats that load (request 1) or shows the address the user picked
 * (request 2). The click listener, the handler and both runnables are given this activity and work
 * on its package-visible fields, such as quantity, totalPrice and addressId.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 订单创建Activity
 */
public class OrderCreateActivity extends Activity {
	//收货地址区域
	private LinearLayout addressLayout;
	//返回
	private ImageView backImage;
	//收货人名字、电话和详细地址
	TextView receiverName, receiverPhone, addressDetail;
	//商品名、商品单价
	private TextView commodityNameText, priceText;
	//购买数量和订单总额
	TextView quantityText, totalText;
	//减、加按钮
	TextView minusButton, plusButton;
	//支付按钮
	private TextView payButton;
	//订单备注
	EditText remarkEdit;
	//当前商品
	private Commodity commodity;
	//当前用户
	private MyApplication app;
	private User userSession;
	//对话框
	Dialog loadingDialog;
	//商品ID及其名字、单价、数量和总额
	int commodityId = -1;
	private String commodityName = null;
	double unitPrice = 0d;
	/**
	 * quantity starts at 1, which is why onCreate disables the minus button.
	 */
	int quantity = 1;
	double totalPrice = 0d;
	//收货地址ID和收货地址
	int addressId = -1;
	String addressText = null;
	//其他数据
	String extraText;
	int extraCount;
	//Handler对象
	Handler handler = null;
	//收货地址
	ReceiveAddress address = null;
	//当前用户ID和TOKEN
	int userId = -1;
	/**
	 * userId stays -1 and userToken null when no user is logged in. userToken is taken from the
	 * user's password field.
	 */
	String userToken = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//重新加载数据
		if (requestCode == 1
				&& resultCode == 1
				&& data != null) {
			// Request 1 with result 1 repeats the first load: a new dialog is created and
			// loadRunnable runs again on a new thread.
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			new Thread(loadRunnable).start();
		//选择收货地址后返回
		} else if (requestCode == 2
				&& resultCode == 1
				&& data != null) {
			// Request 2 replaces the shown receiver with the returned address. The address line
			// joins province, city, county and full address with single spaces, so it needs all of
			// them to be present.
			address = (ReceiveAddress)data.getSerializableExtra("receiveAddress");
			receiverName.setText(address.getReceiveName());
			receiverPhone.setText(address.getMobile());
			addressDetail.setText(address.getProvince().getName()+" "+address.getCity().getName()+" "+address.getCounty().getName()+" "+address.getFullAddress());
			addressId = address.getId();
		}
	}
	//单击监听器
	View.OnClickListener clickListener = new OrderCreateClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_create_activity);
		//初始化用户信息
		app = (MyApplication)getApplication();
		userSession = app.getCurrentUser();
		if (userSession != null) {
			userId = userSession.getId();
			userToken = userSession.getPassword();
		}
		
		//获取传递过来的数据
		commodity = (Commodity)getIntent().getSerializableExtra("commodity");
		// The commodity extra must be present, because its fields are read at once. Its discount
		// price becomes unitPrice, which every total uses.
		commodityId = commodity.getId();
		commodityName = commodity.getCommodity();
		unitPrice = commodity.getDiscountPrice();

		//初始化控件
		backImage = (ImageView)findViewById(R.id.order_create_back_btn);
		addressLayout = (LinearLayout)findViewById(R.id.order_create_select_address_btn);
		receiverName = (TextView)findViewById(R.id.order_create_person_name);
		receiverPhone = (TextView)findViewById(R.id.order_create_person_mobile);
		addressDetail = (TextView)findViewById(R.id.order_create_person_address);
		commodityNameText = (TextView)findViewById(R.id.order_create_commodity_name);
		priceText = (TextView)findViewById(R.id.order_create_commodity_price);
		minusButton = (TextView)findViewById(R.id.order_create_commodity_num_sub);
		quantityText = (TextView)findViewById(R.id.order_create_commodity_number);
		plusButton = (TextView)findViewById(R.id.order_create_commodity_num_add);
		totalText = (TextView)findViewById(R.id.order_create_commodity_all_price);
		remarkEdit = (EditText)findViewById(R.id.order_create_commodity_message);
		payButton = (TextView)findViewById(R.id.order_create_submit_btn);

		//设置点击监听器
		addressLayout.setOnClickListener(clickListener);
		minusButton.setOnClickListener(clickListener);
		plusButton.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
		backImage.setOnClickListener(clickListener);
		
		//设置数据
		commodityNameText.setText(commodityName);
		priceText.setText("单价："+unitPrice+"元");
		quantityText.setText(String.valueOf(quantity));
		minusButton.setEnabled(false);
		// The total is the unit price times the quantity as a double. For example, a unitPrice of
		// 19.5 and a quantity of 1 give 19.5, shown as "19.5元".
		totalPrice = unitPrice * quantity;
		totalText.setText(totalPrice+"元");
		
		//初始化Handler
		handler = new OrderCreateHandler(this);

		//加载数据
		loadingDialog = new LoadingDialog().create(this, "");
		// The load starts at the end of onCreate, after the handler exists, so the task has a
		// handler to reach from the moment it starts.
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}
	// 定义一个线程，请求数据
    Runnable loadRunnable = new OrderCreateSubmitTask(this);
	//提交到服务器
	Runnable submitRunnable = new OrderCreateRequestTask(this);
}
