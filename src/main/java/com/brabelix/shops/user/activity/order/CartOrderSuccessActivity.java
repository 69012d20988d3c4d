/*
 * Shows the confirmation after a cart order: the amount, receiver, phone and address all come from
 * extras on the launching intent. The two close controls get separate listener classes,
 * CartOrderSuccessCloseListener and CartOrderSuccessCloseListener2, each given this activity.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 购物车提交订单成功
 */
public class CartOrderSuccessActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 应付款 */
	private TextView totalText;
	/** 收货人 */
	private TextView personText;
	/** 联系电话 */
	private TextView telText;
	/** 送货地址 */
	private TextView addressText;
	/** 回到小商铺 */
	private TextView homeButton;
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.cart_order_success_activity);
        
        backButton = (ImageView)findViewById(R.id.cart_order_success_back_btn);
        totalText = (TextView)findViewById(R.id.cart_order_success_commodity_total);
        personText = (TextView)findViewById(R.id.cart_order_success_commodity_person);
        telText = (TextView)findViewById(R.id.cart_order_success_commodity_tel);
        addressText = (TextView)findViewById(R.id.cart_order_success_commodity_address);
        homeButton = (TextView)findViewById(R.id.cart_order_success_back_btn2);
        
        Intent intent = this.getIntent();
        
        //显示数据
        totalText.setText(intent.getDoubleExtra("commodity_total", 1.0) + "元");
        // A missing string extra comes back as null, which setText shows as an empty view. The
        // amount above defaults to 1.0 when commodity_total is missing and then reads "1.0元"; a
        // value of 25.0 reads "25.0元".
        personText.setText(intent.getStringExtra("commodity_person"));
        telText.setText(intent.getStringExtra("commodity_tel"));
        addressText.setText(intent.getStringExtra("commodity_address"));
        
        backButton.setOnClickListener(new CartOrderSuccessCloseListener(this));
        homeButton.setOnClickListener(new CartOrderSuccessCloseListener2(this));
    }    
}
