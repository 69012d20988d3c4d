/*
 * Payment screen for an existing order. It reads the order id and number from the launching
 * intent, shows a loading dialog and starts payRunnable on a background thread. The view and state
 * fields are package-visible so the separate click listener, handler, pay task and amount watcher
 * can read and update them. buildPayParams builds the quoted key="value" order string from
 * orderNo, commodity, totalFee and payOrderId, so commodity must be set before it is called.
 * getSignType supplies the RSA sign-type pair.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.Order;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.LoadingDialog;

import java.net.URLEncoder;

public class OrderSubmitActivity extends Activity {
	
	int userId;
	User user; // 用户
	Order goods;
	Commodity commodity; // 商品
	String orderId;
	int commodityId ;
	int pendingStatus;
	int payOrderId;
	int payOrderNo;
	Handler handler = null;
	
	private ImageView backButton; // 返回
	TextView titleText; // 标题
	TextView orderNoText; // 订单号
	TextView amountText; // 金额
	TextView addressText; // 收货地址
	LinearLayout payMethodLayout; // 在线支付
	TextView payTypeText; // 在线支付
	TextView couponText; // 优惠券
	EditText remarkEdit; // 备注
	private LinearLayout payButtonLayout; // 支付方式
	ImageView payCheckImage; // 支付选择
	private TextView submitText; // 提交
	
	Dialog loadingDialog = null; // 加载框
	private MyApplication app;
	
	private String orderNo;
	
	boolean canPay = true;
	
	/**
	 * userId2 and userKey stay -1 and null when no current user exists; onCreate fills them
	 * otherwise.
	 */
	int userId2 = -1;
	String userKey = null;
	private int pendingCode = -1;
	int quantity = 1; // 购买数量
	double unitPrice = 0; // 单价
	double totalFee = 0; // 总价
	double discountRate = 0; // 优惠券抵扣比例
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_submit_activity);
		app = (MyApplication)getApplication();
		user = app.getCurrentUser();
		if (user != null) {
			userId2 = user.getId();
			userKey = user.getPassword();
		}
		Intent intent = this.getIntent();
		orderId = intent.getStringExtra("order_id");
		orderNo = intent.getStringExtra("order_no");
		backButton = (ImageView)findViewById(R.id.order_submit_back_btn);
		titleText = (TextView)findViewById(R.id.order_submit_commodity_name);
		orderNoText = (TextView)findViewById(R.id.order_submit_commodity_price);
		amountText = (TextView)findViewById(R.id.order_submit_commodity_number);
		addressText = (TextView)findViewById(R.id.order_submit_commodity_all_price);
		payMethodLayout = (LinearLayout)findViewById(R.id.order_submit_integral_lin);
		payTypeText = (TextView)findViewById(R.id.order_submit_integral_remain_num);
		couponText = (TextView)findViewById(R.id.order_submit_integral_available_num);
		remarkEdit = (EditText)findViewById(R.id.order_submit_integral_use_num);
		payButtonLayout = (LinearLayout)findViewById(R.id.order_submit_alipay_lin);
		payCheckImage = (ImageView)findViewById(R.id.order_submit_alipay_on);
		submitText = (TextView)findViewById(R.id.order_submit_btn);
		backButton.setOnClickListener(clickListener);
		payButtonLayout.setOnClickListener(clickListener);
		payCheckImage.setOnClickListener(clickListener);
		submitText.setOnClickListener(clickListener);
		// The handler and loading dialog are assigned before the pay thread starts, so both exist
		// when the background task runs.
		handler = new OrderSubmitHandler(this);
		// 加载框
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
        Thread thread = new Thread(payRunnable);
		thread.start();
		remarkEdit.addTextChangedListener(new OrderSubmitAmountWatcher(this));
	}
	
	//相应返回值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 6 with result code 8 and non-null data shows the submitting dialog;
		// any other result is ignored.
		if ( requestCode == 6 && resultCode == 8 && data != null ) {
			loadingDialog = new LoadingDialog().create(this, "正在提交,请稍后……");
			loadingDialog.show();
		}
	}
	
	
	
	/**
	 * 点击事件
	 */
	View.OnClickListener clickListener = new OrderSubmitClickListener(this);
	
	/**
	 * Field initializers run at construction, before onCreate, so this task and clickListener
	 * already exist when onCreate registers and starts them.
	 */
	Runnable payRunnable = new OrderSubmitPayTask(this);
	
	/**
	 * @Description: 创建订单参数信息
	 * @return 订单参数字符串
	 */
	final String buildPayParams() {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
		// 接口名称，固定值
		orderInfo += "&service=\"mobile.securitypay.pay";
		orderInfo += "\"&_input_charset=\"UTF-8";
		// Every value is wrapped in double quotes: each segment first closes the previous value's
		// quote before its own key, and the final append closes the last one.
		orderInfo += "\"&out_trade_no=\"" + orderNo; // 商户网站唯一订单号
		// A null commodity throws here, so it must be set before this method runs.
		orderInfo += "\"&subject=\"" + TextUtil.convert(commodity.getCommodity());
		Log.i("order_submit", commodity.getCommodity());
		Log.i("order_submit", TextUtil.convert(commodity.getCommodity()));
		// 商品详情
		orderInfo += "\"&body=\"" + TextUtil.convert(commodity.getIntroduce());
		// 商品金额
		orderInfo += "\"&total_fee=\"" + totalFee+"";
		// 支付类型
		orderInfo += "\"&payment_type=\"1";
		// 签约卖家支付宝账号
		orderInfo += "\"&seller_id=\"" + "seller@shops.example";
		// 设置未付款交易的超时时间
		orderInfo += "\"&it_b_pay=\"30m";
		// 设置支付宝回调
		orderInfo += "\"&notify_url=\"" + URLEncoder.encode("http://203.0.113.10/mall/ali/aliNotify?bb="+payOrderId);
		
		orderInfo += "\"";
		orderInfo = new String(orderInfo);
		return orderInfo;
	}
	
	/**
	 * @Description: 获取支付标志
	 * @return 返回string
	 */
	final String getSignType() {
		// Uses the same key="value" quoting as the order string.
		String getSignType = "sign_type=\"RSA\"";
		return getSignType;
	}
	
}
