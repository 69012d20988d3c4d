/*
 * Shows the page after a group-buy order is placed, with a back icon and two text buttons that all
 * share one GroupOrderSuccessClickListener. The listener is created as a field with this activity,
 * so it exists before onCreate attaches it to the three views. The screen reads no intent data.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 团购订单下单成功页面
 */
public class GroupOrderSuccessActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 返回订单详情 */
	private TextView orderButton;
	/** 返回小商铺 */
	private TextView homeButton;

	/** 点击监听器 */
	View.OnClickListener clickListener = new GroupOrderSuccessClickListener(this);
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.group_order_success_activity);  
        
        backButton = (ImageView)findViewById(R.id.group_order_success_back_btn);
        orderButton = (TextView)findViewById(R.id.group_order_success_to_award_order);
        homeButton = (TextView)findViewById(R.id.group_order_success_back_btn2);
        
        backButton.setOnClickListener(clickListener);
        orderButton.setOnClickListener(clickListener);
        homeButton.setOnClickListener(clickListener);
    } 
}
