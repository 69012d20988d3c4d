/*
 * Password-recovery screen. It binds the phone, code and two password fields, routes the back,
 * send-code and submit clicks to one FindPasswordClickListener, and checks the form with
 * validateInput. The send-code, countdown and submit work sits in three Runnables built from this
 * activity, alongside a FindPasswordHandler and a countdown that starts at 120.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;

public class FindPasswordActivity extends Activity {

	private ImageView backButton;
	EditText phoneInput;
	TextView sendCodeView;
	EditText codeInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private Button submitButton;
	
	Handler handler;
	String phone;
	String code;
	String newPassword;
	String confirmPassword;
	Dialog dialog;
	String verifyCode;
	
	int countdown = 120;
	
	/**
	 * One listener instance serves all three clickable views.
	 */
	View.OnClickListener clickListener = new FindPasswordClickListener(FindPasswordActivity.this);
	
	Runnable sendCodeTask = new FindPasswordSendCodeTask(FindPasswordActivity.this);
	Runnable countdownTask = new FindPasswordCountdownTask(FindPasswordActivity.this);
	Runnable submitTask = new FindPasswordSubmitTask(FindPasswordActivity.this);
	

	/**
	 * 找回密码输入校验
	 *
	 */
	final boolean validateInput(String phone, String code, String newPassword, String confirmPassword, String correctCode) {
		// Checks run in order and stop at the first failure, which shows one toast and, except for
		// the code comparison, moves focus to that field; setFocusable(true) comes first because
		// requestFocus does nothing on a view that is not focusable.
		if ("".equals(phone)) {
			Toast.makeText(FindPasswordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			phoneInput.setFocusable(true);
			phoneInput.requestFocus();
			return false;
		} else if (!phone.matches("1[34578]\\d{9}$")) {
			Toast.makeText(FindPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			phoneInput.setFocusable(true);
			phoneInput.requestFocus();
			return false;
		} else if ("".equals(code)) {
			Toast.makeText(FindPasswordActivity.this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			codeInput.setFocusable(true);
			codeInput.requestFocus();
			return false;
		} else if ("".equals(newPassword)) {
			Toast.makeText(FindPasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
			newPasswordInput.setFocusable(true);
			newPasswordInput.requestFocus();
			return false;
		} else if ("".equals(confirmPassword)) {
			Toast.makeText(FindPasswordActivity.this, "请再输入一次密码", Toast.LENGTH_SHORT).show();
			confirmPasswordInput.setFocusable(true);
			confirmPasswordInput.requestFocus();
			return false;
		} else if (!newPassword.equals(confirmPassword)) {
	        Toast.makeText(FindPasswordActivity.this, "两次密码不相同！", Toast.LENGTH_SHORT).show();
	        confirmPasswordInput.setFocusable(true);
	        confirmPasswordInput.requestFocus();
	        return false;
	     } else if (correctCode == null || !code.equals(correctCode)) {
	        Toast.makeText(FindPasswordActivity.this, "验证码不正确！", Toast.LENGTH_SHORT).show();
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
		setContentView(R.layout.find_password_activity);
		
		backButton = (ImageView) findViewById(R.id.find_password_back_btn);
		phoneInput = (EditText) findViewById(R.id.find_password_username_edit);
		sendCodeView = (TextView) findViewById(R.id.find_password_phone_validation_btn);
		codeInput = (EditText) findViewById(R.id.find_password_phone_validation_edit);
		newPasswordInput = (EditText) findViewById(R.id.find_password_password_edit);
		confirmPasswordInput = (EditText) findViewById(R.id.find_password_password2_edit);
		submitButton = (Button) findViewById(R.id.find_password_submit_btn);
		
		// 设置项目的点击事件
        backButton.setOnClickListener(clickListener);
        sendCodeView.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        
        // handler is created last in onCreate, but clicks are delivered on the main thread only
        // after onCreate returns, so it is set before any listener runs.
        handler = new FindPasswordHandler(FindPasswordActivity.this);
	}
}
