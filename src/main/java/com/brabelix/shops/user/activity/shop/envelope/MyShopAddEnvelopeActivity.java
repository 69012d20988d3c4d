/*
 * Form screen for adding an envelope to a shop. onCreate binds seven edit fields and a submit
 * button and sends back and submit clicks to one MyShopAddClickListener. It takes the shop from
 * the "shop" serializable extra and the current user from the application. It creates the
 * MyShopAddHandler last.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;

public class MyShopAddEnvelopeActivity extends Activity
{
	private ImageView backButton;
	EditText titleEdit,amountEdit,countEdit,startTimeEdit,endTimeEdit,descriptionEdit,remarkEdit;
	private TextView submitButton;
	private Intent intent;
	private MyApplication app;
	Handler handler;
	Dialog progressDialog;
	Shop shop;
	User user;
	String name,amount,count,startTime,endTime,description,remark,phone;
	View.OnClickListener clickListener=new MyShopAddClickListener(this);
	Runnable submitRunnable=new MyShopAddSubmitter(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_add_envelope_activity);
		backButton=(ImageView) findViewById(R.id.mshop_add_envelope_back_btn);
		titleEdit=(EditText) findViewById(R.id.myshop_envelope_add_title);
		// Edits are paired with ids as written: amountEdit takes the _content view, countEdit the
		// _money view, startTimeEdit the _num view, and the last three the _time_y, _time_m and
		// _time_d views. Follow the ids, not the names, when changing the form.
		amountEdit=(EditText) findViewById(R.id.myshop_envelope_add_content);
		countEdit=(EditText) findViewById(R.id.myshop_envelope_add_money);
		startTimeEdit=(EditText) findViewById(R.id.myshop_envelope_add_num);
		endTimeEdit=(EditText) findViewById(R.id.myshop_envelope_add_time_y);
		descriptionEdit=(EditText) findViewById(R.id.myshop_envelope_add_time_m);
		remarkEdit=(EditText) findViewById(R.id.myshop_envelope_add_time_d);
		submitButton=(TextView) findViewById(R.id.myshop_envelope_add_submit);
		
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		
		intent=this.getIntent();
		app=(MyApplication) getApplication();
		// shop comes only from the intent; the user comes from application state, not from the
		// caller.
		shop=(Shop) intent.getSerializableExtra("shop");
		user=app.getCurrentUser();
		
		// Setting handler at the end is enough, because onCreate finishes on the main thread
		// before any click can be handled.
		handler=new MyShopAddHandler(this);
	}
	
	
}
