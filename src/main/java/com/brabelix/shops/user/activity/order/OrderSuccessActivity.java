/*
 * Shows the confirmation after an order is generated, filling name, unit price, quantity, totals,
 * points deduction and delivery address from the intent's commodity and address extras. The
 * displayed total is the commodity's discount price times commodity_num, while the actual total is
 * shown exactly as passed in. The back and confirm views each get their own listener.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.model.ReceiveAddress;

/**
 * 订单生成成功
 *
 */
public class OrderSuccessActivity extends Activity {
	private TextView nameText; // 商品名称
	private TextView priceText; // 商品单价
	private TextView numText; // 购买数量
	private TextView totalText; // 商品总额
	private TextView integralText; // 积分抵扣
	private TextView actualTotalText; // 实付总额
	private TextView consigneeText; // 收货人
	private TextView phoneText; // 收货人电话
	private TextView fullAddressText; // 完整收货地址
	private ImageView backImage;
	private TextView confirmText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_success_activity);
		// 商品名称
		nameText = (TextView)findViewById(R.id.order_success_commodity_name);
		// 商品单价
		priceText = (TextView)findViewById(R.id.order_success_commodity_price);
		// 购买数量
		numText = (TextView)findViewById(R.id.order_success_commodity_num);
		// 商品总额
		totalText = (TextView)findViewById(R.id.order_success_commodity_total);
		// 积分抵扣
		integralText = (TextView)findViewById(R.id.order_success_commodity_integarl_num);
		// 实付总额
		actualTotalText = (TextView)findViewById(R.id.order_success_commodity_actual_total);
		// 收货人
		consigneeText = (TextView)findViewById(R.id.order_success_commodity_person);
		// 收货人电话
		phoneText = (TextView)findViewById(R.id.order_success_commodity_tel);
		// 完整收货地址
		fullAddressText = (TextView)findViewById(R.id.order_success_commodity_address);
		// 返回
		backImage = (ImageView)findViewById(R.id.back_order_success_btn);
		// 确定
		confirmText = (TextView)findViewById(R.id.back_order_success_btn2);

		Intent intent = this.getIntent();
		// Both serializable extras are required; a missing commodity or address throws when it is
		// first dereferenced below.
		Commodity commodity = (Commodity)intent.getSerializableExtra("commodity");
		ReceiveAddress address = (ReceiveAddress)intent.getSerializableExtra("address");
		double price = commodity.getDiscountPrice();
		// The quantity defaults to 1 when commodity_num is absent; for example, price 12.5 and
		// quantity 3 give 37.5.
		double total = intent.getIntExtra("commodity_num", 1) * price;
		nameText.setText(commodity.getCommodity());
		priceText.setText(String.valueOf(price) + "元");
		numText.setText(new StringBuilder().append(intent.getIntExtra("commodity_num", 1)).toString());
		// The product is plain double arithmetic, so the text is whatever the double prints as,
		// not rounded to cents.
		totalText.setText(new StringBuilder().append(total).append("元").toString());
		integralText.setText(String.valueOf(intent.getIntExtra("integral_use_num", 0)) + " B币");
		// Without commodity_actual_total, the default 10 displays as 10.0元.
		actualTotalText.setText(String.valueOf(intent.getDoubleExtra("commodity_actual_total", 10))  + "元");
		consigneeText.setText(address.getReceiveName());
		phoneText.setText(address.getMobile());
		// Province, city and county must all be non-null; their names are joined with single
		// spaces ahead of the full address.
		fullAddressText.setText(address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getCounty().getName() + " " + address.getFullAddress());
		// 返回
		backImage.setOnClickListener(new OrderSuccessCloseListener(this));
		// 确定
		confirmText.setOnClickListener(new OrderSuccessBackListener(this));
	}
}
