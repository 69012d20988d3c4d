/*
 * Phone registration screen that RegisterMainActivity shows as its first tab. It prefills the
 * device's own number, reads shop_id from the hosting activity's Intent, routes the send-code and
 * submit clicks to their own listeners, and checks the form with validateInput. The register,
 * send-code and countdown tasks and a RegisterPhoneHandler are built from this activity.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;

public class RegisterPhoneActivity extends Activity {

	EditText phoneInput;
	TextView sendCodeView;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmInput;
	EditText inviteInput;
	private Button submitButton;
	
	Handler handler;
	String phone;
	String code;
	String password;
	Dialog dialog;
	String invite;
	boolean agreed = false;
	
	int countdown = 120;
	private int shopId = 0;
	
	Runnable registerTask = new RegisterPhoneTask(RegisterPhoneActivity.this);
	Runnable sendCodeTask = new RegisterPhoneCodeTask(RegisterPhoneActivity.this);
	Runnable countdownTask = new RegisterPhoneCountdownTask(RegisterPhoneActivity.this);
	
	/**
	 * 注册输入校验
	 * 
	 */
	final boolean validateInput(String phone, String code, String password, String confirmPassword) {
		// These are the same ordered checks as in FindPasswordActivity, minus the code comparison:
		// the first failure shows a toast and focuses its field, and the phone must be 11 digits
		// starting with 1 followed by 3, 4, 5, 7 or 8.
		if ("".equals(phone)) {
			Toast.makeText(RegisterPhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			phoneInput.setFocusable(true);
			phoneInput.requestFocus();
			return false;
		} else if (!phone.matches("1[34578]\\d{9}$")) {
			Toast.makeText(RegisterPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			phoneInput.setFocusable(true);
			phoneInput.requestFocus();
			return false;
		} else if ("".equals(code)) {
			Toast.makeText(RegisterPhoneActivity.this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			codeInput.setFocusable(true);
			codeInput.requestFocus();
			return false;
		} else if ("".equals(password)) {
			Toast.makeText(RegisterPhoneActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			return false;
		} else if ("".equals(confirmPassword)) {
			Toast.makeText(RegisterPhoneActivity.this, "请再输入一次密码", Toast.LENGTH_SHORT).show();
			confirmInput.setFocusable(true);
			confirmInput.requestFocus();
			return false;
		} else if (!password.equals(confirmPassword)) {
	        Toast.makeText(RegisterPhoneActivity.this, "两次密码不相同！", Toast.LENGTH_SHORT).show();
	        confirmInput.setFocusable(true);
	        confirmInput.requestFocus();
	        return false;
	     }
		return true;
	}
	
	
	/**
	 * onCreate
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_phone_activity);
		
		phoneInput = (EditText) findViewById(R.id.register_phone_phone_edit);
	    sendCodeView = (TextView) findViewById(R.id.register_phone_validation_btn);
	    codeInput = (EditText)findViewById(R.id.register_phone_validation_edit);
	    passwordInput = (EditText)findViewById(R.id.register_phone_password_edit);
	    confirmInput = (EditText)findViewById(R.id.register_phone_password2_edit);
	    inviteInput = (EditText) findViewById(R.id.register_phone_reference_number_edit);
	    submitButton = (Button)findViewById(R.id.register_phone_btn);
	    
	    // 本机号码超过11位时取后11位
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can return null, in which case the phone field is left as laid out.
		String phone = tm.getLine1Number();
		if (phone != null) {
			if (phone.length() > 11) {
				// This keeps the last 11 characters: for a 14-character value, substring(3, 14)
				// keeps indexes 3 through 13 and drops a leading prefix.
				phone = phone.substring((phone.length() - 11), phone.length());
			}
			phoneInput.setText(phone);
		}
	    // getParent() is the hosting ActivityGroup, so this screen needs a parent activity;
	    // shop_id falls back to 0 if the parent's Intent lacks it.
	    Intent intent = getParent().getIntent();
		shopId = intent.getIntExtra("shop_id", 0);
		
	    // handler is set in onCreate, before either listener can receive a click.
	    handler = new RegisterPhoneHandler(RegisterPhoneActivity.this);
	    
	    // 验证码点击事件
        sendCodeView.setOnClickListener(new RegisterPhoneCodeClickListener(RegisterPhoneActivity.this));
	    // 提交注册点击事件
        submitButton.setOnClickListener(new RegisterPhoneClickListener(RegisterPhoneActivity.this));
	}
}
