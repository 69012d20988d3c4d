/*
 * Edit screen for one shop attribute. The intent supplies which attribute to edit
 * (update_item_key), its current value and the shop id. onCreate titles the page from the key,
 * pre-fills the input and wires the back and save buttons to one UpdateItemClickListener.
 * updateRunnable and UpdateItemHandler are built with this activity as their argument.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

public class ShopItemUpdateActivity extends Activity {
	private TextView titleText;
	private TextView confirmButton;
	EditText inputEdit;
	
	private ImageView backButton;
	
	Dialog loadingDialog;
	
	Handler handler;
	
	int shopId = -1;
	
	/**
	 * 1 is also the default when the intent lacks update_item_key, so a missing key titles the
	 * page as the shop name.
	 */
	int updateKey = 1;
	
	String updateValue = null;
	
	View.OnClickListener clickListener = new UpdateItemClickListener(this);
	Runnable updateRunnable = new UpdateItemRunnable(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shop_item_update_activity);
		
		Intent intent = getIntent();
		updateKey = intent.getIntExtra("update_item_key", 1);
		updateValue = intent.getStringExtra("update_item_value");
		shopId = intent.getIntExtra("shop_id", -1);
		
        backButton = (ImageView) findViewById(R.id.shop_item_update_back_btn);
        titleText = (TextView) findViewById(R.id.shop_item_update_name);
        confirmButton = (TextView) findViewById(R.id.shop_item_update_save);
        inputEdit = (EditText) findViewById(R.id.item_update_name);
        
        // Keys 1–5 each pick a title. Any other key leaves the layout's own title and a plain
        // input.
        switch(this.updateKey) {
        case 1:
        	this.titleText.setText("店铺名");
        	break;
        case 2:
        	this.titleText.setText("店铺地址");
        	break;
        case 3:
        	this.titleText.setText("联系人");
        	break;
        case 4:
        	this.titleText.setText("联系电话");
        	// Only key 4 changes input handling. setKeyListener runs after setInputType, so
        	// PhoneKeyListener replaces the listener that setInputType installed.
        	this.inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);    
        	this.inputEdit.setKeyListener(new PhoneKeyListener(this));    
        	break;
        case 5:
        	this.titleText.setText("店铺简介");
        	break;
        }
        
        // A missing update_item_value gives null, which the text view shows as empty text.
        this.inputEdit.setText(this.updateValue);
        
        backButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        
        handler = new UpdateItemHandler(this);
	}
}
