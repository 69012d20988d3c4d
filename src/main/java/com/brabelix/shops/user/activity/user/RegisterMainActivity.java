/*
 * Registration container that hosts one of two registration activities inside its container
 * layout. The phone tab, e-mail tab and back buttons share one RegisterMainClickListener. showTab
 * swaps the embedded activity and recolors the tab buttons, and onCreate opens the phone tab
 * first.
 */
package com.brabelix.shops.user.activity.user;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;

public class RegisterMainActivity extends ActivityGroup {
	
	private ImageView backButton;
	private Button emailTabButton;
	private Button phoneTabButton;
	private LinearLayout container;
	
	private View.OnClickListener tabListener = new RegisterMainClickListener(RegisterMainActivity.this);
	
	/**
	 * 切换tab窗口
	 * 
	 * @param id
	 */
	final void showTab(int id) {
		// Clearing first keeps only one embedded window on screen at a time.
		container.removeAllViews();
		Intent intent = null;
		// Tab 0 is phone (btn1) and tab 1 is e-mail (btn2); only these two ids assign intent, so
		// any other id reaches addFlags with null and throws.
		switch (id) {
	        case 0:
	        	phoneTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	        	phoneTabButton.setBackgroundResource(R.drawable.rounded_registerselect_select);
	        	emailTabButton.setTextColor(Color.parseColor("#222222"));
	        	emailTabButton.setBackgroundResource(R.drawable.rounded_registerselect_normal);
	        	intent = new Intent(RegisterMainActivity.this, RegisterPhoneActivity.class);
	            break;
	        case 1:
	        	phoneTabButton.setTextColor(Color.parseColor("#222222"));
	        	phoneTabButton.setBackgroundResource(R.drawable.rounded_registerselect_normal);
	        	emailTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	        	emailTabButton.setBackgroundResource(R.drawable.rounded_registerselect_select);
	        	intent = new Intent(RegisterMainActivity.this, RegisterEmailActivity.class);
	            break;
	    }
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Both tabs use the same id, subActivity, in the local activity manager, and the returned
		// window's decor view is placed in the container at full size.
		Window subWindows = getLocalActivityManager().
		         startActivity("subActivity", intent);
		container.addView(subWindows.getDecorView(),
		             ViewGroup.LayoutParams.FILL_PARENT,
		             ViewGroup.LayoutParams.FILL_PARENT);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main_activity);
		
		backButton = (ImageView) findViewById(R.id.back_register_main_btn);
		emailTabButton = (Button) findViewById(R.id.btn2);
		phoneTabButton = (Button) findViewById(R.id.btn1);
		container = (LinearLayout) findViewById(R.id.container);
		
		backButton.setOnClickListener(tabListener);
		emailTabButton.setOnClickListener(tabListener);
		phoneTabButton.setOnClickListener(tabListener);
		// 初始化默认的窗口（也就是默认的第一个子Activity窗口）
		showTab(0);
	}
}
