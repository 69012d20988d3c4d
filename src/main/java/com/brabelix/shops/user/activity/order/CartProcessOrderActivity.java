/*
 * Checkout screen for cart items. It takes cart_ids and total from the launching intent, and the
 * logged-in user's id and password from the application, keeping them in package-visible fields.
 * On create, and again whenever the address manager returns with result 1, it shows a progress
 * dialog and runs CartDefaultAddressTask on a new thread. When the address picker returns with
 * result 1, it shows the chosen ReceiveAddress and stores its id. The click listener and
 * CartCommitOrderTask are also built around this activity.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 购物车商品结算页面
 */
public class CartProcessOrderActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 选择收货地址布局 */
	private LinearLayout addressLayout;
	/** 收货人姓名 */
	TextView receiverName;
	/** 收货人电话 */
	TextView receiverPhone;
	/** 收货人地址 */
	TextView receiverArea;
	/** 总额 */
	private TextView totalText;
	/** 提交订单 */
	private TextView submitButton;
	
	/** 用户id */
	int userId = -1;
	/** 用户密码 */
	String password = null;
	/** 地址id */
	int addressId = -1;
	/** 购物车id串 */
	String cartIds;
	/** 总额 */
	double total = 0;
	
	/** 进度条 */
	Dialog progressDialog;
	/** 消息处理器 */
	Handler handler = null;
	/** 当前用户 */
	private MyApplication app;
	/** 用户地址 */
	ReceiveAddress receiveAddress = null;
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new CartProcessOrderClickListener(this);
	/** 购物车提交订单任务 */
	Runnable orderTask = new CartCommitOrderTask(this);
	/** 默认地址设置任务 */
	Runnable submitTask = new CartDefaultAddressTask(this);
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.process_cart_order_activity);  
        
        //获得当前用户
        app = (MyApplication)getApplication();
        // With no logged-in user, userId stays -1 and password stays null.
        User user = app.getCurrentUser();
        //如果已登录
        if(user != null) {
        	//用户id
        	userId = user.getId();
        	//用户密码
        	password = user.getPassword();
        }
        // total defaults to 0 when its extra is absent, and cartIds is null when cart_ids is
        // absent.
        Intent intent = getIntent();
        //购物车id串
        cartIds = intent.getStringExtra("cart_ids");
        //总额
        total = intent.getDoubleExtra("total", 0);
        
        backButton = (ImageView)findViewById(R.id.process_cart_order_back_btn);
        addressLayout = (LinearLayout)findViewById(R.id.process_cart_order_select_address_btn);
        receiverName = (TextView)findViewById(R.id.process_cart_order_person_name);
        receiverPhone = (TextView)findViewById(R.id.process_cart_order_person_mobile);
        receiverArea = (TextView)findViewById(R.id.process_cart_order_person_address);
        totalText = (TextView)findViewById(R.id.process_cart_order_commodity_all_price);
        submitButton = (TextView)findViewById(R.id.process_cart_order_submit_btn);
        
        backButton.setOnClickListener(clickListener);
        addressLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        
        // Concatenating a double prints its raw value: a total of 30 shows as "30.0元" and 12.5
        // shows as "12.5元".
        totalText.setText(total + "元");
        
        handler = new CartProcessOrderHandler(this);
        // Each return from the address manager replaces progressDialog with a fresh dialog before
        // restarting submitTask, so the field holds only the newest one.
        progressDialog = new LoadingDialog().createDialog(this, "");
		progressDialog.show();
        //设置默认地址
        new Thread(submitTask).start();
	}
    
	//页面跳转之后处理操作  
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        //地址管理跳转过来
        if(requestCode == 3 && resultCode == 1) {  
        	// Request 3 with result 1 reloads the default address instead of reading from data;
        	// data only has to be non-null.
        	if(data != null) {
        		progressDialog = new LoadingDialog().createDialog(this, "");
    			progressDialog.show();
    			//设置默认地址
                new Thread(submitTask).start();
        	} 
        }
        //地址选择跳转过来
        else if(requestCode == 4 && resultCode == 1) {  
        	if(data != null) {
        		// The extra must be a non-null ReceiveAddress with province, city and county set,
        		// since each is dereferenced below. Any other request and result pair is ignored.
        		receiveAddress = (ReceiveAddress)data.getSerializableExtra("receiveAddress");
        		//显示收货地址信息
        		receiverName.setText(receiveAddress.getReceiveName());
        		receiverPhone.setText(receiveAddress.getMobile());
        		// Parts are joined by single spaces: province P, city C, county D and full address
        		// F read "P C D F".
        		receiverArea.setText(receiveAddress.getProvince().getName() + " " + receiveAddress.getCity().getName() + " " 
        				+ receiveAddress.getCounty().getName() + " " + receiveAddress.getFullAddress());
        		//地址id
        		addressId = receiveAddress.getId();
        	} 
        }
    }    
}
