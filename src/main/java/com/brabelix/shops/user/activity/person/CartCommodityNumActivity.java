/*
 * Lets the user choose a new quantity for one cart row. The row's position and current count
 * arrive as intent extras, and the count is shown in an edit box. A text watcher and the minus,
 * plus, cancel and confirm controls each get a listener built on this activity.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelix.shops.user.R;

public class CartCommodityNumActivity extends Activity {

	private TextView minusButton;	//减
	private TextView plusButton;	//加
	EditText numEditText;	//编辑框
	private Button decreaseButton;
	private Button increaseButton;

	int position = 0;
	int num = 1;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.cart_commodity_num_activity );
		// 接收点击商品的位置和数量
		Intent intent = getIntent();
		// Missing extras give position 0 and count 1, the same defaults CartActivity uses when it
		// reads this screen's result.
		position = intent.getIntExtra( "position", 0 );
		num = intent.getIntExtra( "num", 1 );
		Log.i( "--num----num---", num + "" );

		minusButton = (TextView) findViewById(R.id.cart_commodity_num_sub);
		plusButton = (TextView) findViewById(R.id.cart_commodity_num_add);
		numEditText = (EditText) findViewById(R.id.cart_commodity_num);
		decreaseButton = (Button) findViewById(R.id.cart_commodity_num_cancel);
		increaseButton = (Button) findViewById(R.id.cart_commodity_num_confirm);

		//  设置光标放在最后
		numEditText.setText( num + "" );
		// Selecting at length() puts the cursor after the last character, so typing appends; for
		// num 12 the text is "12" and the cursor goes to index 2.
		numEditText.setSelection( numEditText.length() );
		// 设置数量编辑框监听器
		numEditText.addTextChangedListener(new CartCommodityNumWatcher(this));
		//减号
		minusButton.setOnClickListener(new CartCommodityNumDecreaseListener(this));
		//加号
		plusButton.setOnClickListener(new CartCommodityNumIncreaseListener(this));
		decreaseButton.setOnClickListener(new CartCommodityNumCancelListener(this));
		increaseButton.setOnClickListener(new CartCommodityNumConfirmListener(this));
	}
}
