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
		container.removeAllViews();
		Intent intent = null;
		switch (id) {
	        case 0:
	        	emailTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	        	emailTabButton.setBackgroundResource(R.drawable.tab_bg_left);
	        	phoneTabButton.setTextColor(Color.parseColor("#222222"));
	        	phoneTabButton.setBackgroundResource(R.drawable.normal_tab);
	        	intent = new Intent(RegisterMainActivity.this, RegisterPhoneActivity.class);
	            break;
	        case 1:
	        	emailTabButton.setTextColor(Color.parseColor("#222222"));
	        	emailTabButton.setBackgroundResource(R.drawable.normal_tab);
	        	phoneTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	        	phoneTabButton.setBackgroundResource(R.drawable.tab_bg_left);
	        	intent = new Intent(RegisterMainActivity.this, RegisterEmailActivity.class);
	            break;
	    }
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window subWindows = getLocalActivityManager().
		         startActivity("subActivity", intent);
		container.addView(subWindows.getDecorView(),
		             ViewGroup.LayoutParams.FILL_PARENT,
		             ViewGroup.LayoutParams.FILL_PARENT);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_main);
		
		backButton = (ImageView) findViewById(R.id.regiser_main_back);
		emailTabButton = (Button) findViewById(R.id.register_main_email_tab);
		phoneTabButton = (Button) findViewById(R.id.register_main_phone_tab);
		container = (LinearLayout) findViewById(R.id.register_main_container);
		
		backButton.setOnClickListener(tabListener);
		emailTabButton.setOnClickListener(tabListener);
		phoneTabButton.setOnClickListener(tabListener);
		// 初始化默认的窗口（也就是默认的第一个子Activity窗口）
		showTab(0);
	}
}
