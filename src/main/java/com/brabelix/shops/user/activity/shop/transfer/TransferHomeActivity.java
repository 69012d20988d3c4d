/*
 * Entry screen for transfers. It reads the Shop from the launching intent's "shop" extra. The back
 * button and the two transfer options all share one TransferHomeClickListener, which forwards that
 * shop to the chosen screen.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;

public class TransferHomeActivity extends Activity {
	private ImageView backButton;
	private LinearLayout toUserButton;
	private LinearLayout toShopButton;
	private Intent intent;
	/**
	 * Package-visible so the click listener can pass it on; it stays null if the intent carried no
	 * shop extra.
	 */
	Shop shop;
	
	/**
	 * Created during field initialisation, before onCreate runs, which works because the listener
	 * only stores the activity reference.
	 */
	View.OnClickListener clickListener = new TransferHomeClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transfer_home_activity);
		
		intent = getIntent();
		shop = (Shop)intent.getSerializableExtra("shop");
		
		backButton = (ImageView)findViewById(R.id.transfer_home_back_btn);
		toUserButton = (LinearLayout)findViewById(R.id.transfer_home_to_user);
		toShopButton = (LinearLayout)findViewById(R.id.transfer_home_to_shop);
		
		backButton.setOnClickListener(clickListener);
		toUserButton.setOnClickListener(clickListener);
		toShopButton.setOnClickListener(clickListener);
		
	}
	
}
