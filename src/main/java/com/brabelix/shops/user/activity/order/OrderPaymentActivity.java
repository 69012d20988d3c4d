/*
 * Asks for the user's password to confirm a payment, showing the points used and the total passed
 * in the intent. The confirm and cancel listeners each receive this activity. checkPassword
 * compares the typed text with the current user's stored password and shows a toast giving the
 * reason when it fails.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

public class OrderPaymentActivity extends Activity {
	//应用
	private MyApplication app;
	//积分和总额
	private TextView integralText, totalText;
	//密码
	EditText passwordEdit;
	//确定和取消按钮
	private Button confirmButton, cancelButton;
	//检验密码
	final boolean checkPassword(String password) {
		// Returns true only when the text is non-empty, a user is logged in, and the text exactly
		// equals that user's password. An empty entry also moves focus back to the field. Each
		// failure shows one toast and returns false.
		boolean valid = false;
		if ("".equals(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			passwordEdit.setFocusable(true);
			passwordEdit.requestFocus();
		} else {
			User user = app.getCurrentUser();
			if (user != null) {
				if (password.equals(user.getPassword())) {
					valid = true;
				} else {
					Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "登陆过期", Toast.LENGTH_SHORT).show();
			}
		}
		return valid;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_payment_activity);
		app = (MyApplication)getApplication();
		//获取意图数据
		Intent intent = getIntent();
		//初始化控件
		integralText = (TextView)findViewById(R.id.order_payment_integral_use_num);
		totalText = (TextView)findViewById(R.id.order_payment_all_price_num);
		passwordEdit = (EditText)findViewById(R.id.order_payment_confirm_password);
		confirmButton = (Button)findViewById(R.id.order_payment_confirm);
		cancelButton = (Button)findViewById(R.id.order_payment_cancel);
		//设置获取值
		integralText.setText(intent.getIntExtra("integral_use_num", 0)+"个");
		totalText.setText(intent.getDoubleExtra("total", 0d)+"元");
		confirmButton.setOnClickListener(new OrderPaymentConfirmListener(this));
		cancelButton.setOnClickListener(new OrderPaymentCancelListener(this));
	}
}
