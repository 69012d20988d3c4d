/*
 * Order form for one group-buy activity. It reads the GroupInfo passed as the extra "group", fills
 * in the title, description and unit price, starts the quantity at 1, and shows unit price times
 * quantity as the total. A logged-in user supplies userId and password; otherwise they stay -1 and
 * null. The phone box is prefilled from the line number when the device reports one. All taps go
 * to one GroupProcessOrderClickListener. The package-visible fields, such as contact, code, a
 * countdown of 60 and the handler, stay reachable by the listener, tasks and handler built around
 * this activity.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.model.User;

/**
 * 团购下单信息页面
 */
public class GroupProcessOrderActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 团购商品标题 */
	private TextView groupTitleText;
	/** 团购商品详述 */
	private TextView groupDescText;
	/** 团购商品单价 */
	private TextView priceText;
	/** 团购商品减数量 */
	private TextView decreaseButton;
	/** 团购商品数量 */
	private TextView quantityText;
	/** 团购商品加数量 */
	private TextView increaseButton;
	/** 支付金额 */
	private TextView totalText;
	/** 联系人电话 */
	EditText phoneEdit;
	/** 获得验证码 */
	TextView sendCodeButton;
	/** 手机验证码 */
	EditText codeEdit;
	/** 提交订单 */
	private TextView submitButton;
	/** 当前用户 */
	private MyApplication app;
	/** 团购数据 */
	private GroupInfo groupBuy;
	
	/** 用户id */
	int userId = -1;
	/** 用户密码 */
	String password = null;
	/** 团购活动id */
	int groupId = -1;
	/** 单价 */
	private double unitPrice = 0;
	/** 联系人 */
	String contactName = null;
	/** 电话号码 */
	String contactPhone = null;
	/** 短信验证码 */
	String verifyCode = null;
	/** 团长留言 */
	String remark = null;
	/** 数量 */
	private int count = 1;
	/** 总额 */
	private double totalPrice = 0;
	
	/** 进度条 */
	Dialog progressDialog;
	/** 消息处理器 */
	Handler handler = null;
	/** 倒计时 */
	int countdown = 60;
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new GroupProcessOrderClickListener(this);
	/**
	 * Each of these three runnables is constructed with this activity; onCreate starts none of
	 * them.
	 */
	Runnable sendCodeTask = new GroupCreateOrderTask(this);
	Runnable submitTask = new GroupCountdownTask(this);
	Runnable loadUserTask = new GroupSendSmsTask(this);
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.process_group_order_activity);  
        //获得传递过来的团购活动数据
        Intent intent = getIntent();
        // The group extra must be present, since getId is called on it straight away.
        groupBuy = (GroupInfo)intent.getSerializableExtra("group");
        //活动id
        groupId = groupBuy.getId();
        //获得当前用户
        app = (MyApplication)getApplication();
        User user = app.getCurrentUser();
        //如果已登录
        if(user != null) {
        	//用户id
        	userId = user.getId();
        	//用户密码
        	password = user.getPassword();
        }
        backButton = (ImageView)findViewById(R.id.back_process_group_order_btn);
        groupTitleText = (TextView)findViewById(R.id.process_group_order_name);
        groupDescText = (TextView)findViewById(R.id.process_group_order_introduce);
        priceText = (TextView)findViewById(R.id.process_group_order_price);
        decreaseButton = (TextView)findViewById(R.id.process_group_order_num_sub);
        quantityText = (TextView)findViewById(R.id.process_group_order_number);
        increaseButton = (TextView)findViewById(R.id.process_group_order_num_add);
        totalText = (TextView)findViewById(R.id.process_group_order_all_price);
        phoneEdit = (EditText)findViewById(R.id.process_group_order_phone_edit);
        sendCodeButton = (TextView)findViewById(R.id.process_group_order_phone_validation_btn);
        codeEdit = (EditText)findViewById(R.id.process_group_order_phone_validation_edit);
        submitButton = (TextView)findViewById(R.id.process_group_order_submit_btn);
        
        backButton.setOnClickListener(clickListener);
        decreaseButton.setOnClickListener(clickListener);
        increaseButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        
        groupTitleText.setText(groupBuy.getTitle());
        groupDescText.setText(groupBuy.getDesc());
        priceText.setText(groupBuy.getPrice() + "元");
        // Because count starts at 1, the first total equals the unit price: a price of 12.5 shows
        // "12.5元" in both the price and total views.
        unitPrice = groupBuy.getPrice();
        
        //计算总金额
        totalPrice = unitPrice * count;
        //显示总金额
        totalText.setText(totalPrice + "元");
        
        //获得TelephonyManager对象
        TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        //取出手机号
        String phoneNumber = telManager.getLine1Number();
        //如果不为空
        if(phoneNumber != null) {
        	//只保留最后11位
        	if(phoneNumber.length() > 11) {
        		// Keeps the last 11 characters: a 14-character number drops its first 3, leaving
        		// indexes 3 to 13. Numbers of 11 characters or fewer are shown whole.
        		phoneNumber = phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length());
        	}
        	//显示在手机框中
        	phoneEdit.setText(phoneNumber);
        }
        
        handler = new GroupProcessOrderHandler(this);
    } 
}
