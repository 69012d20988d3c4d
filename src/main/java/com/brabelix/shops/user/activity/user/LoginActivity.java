/*
 * Login screen. It prefills the account name saved in the "user" preferences, sends all five
 * clickable views to one LoginClickListener, and checks the two fields with validateInput.
 * onActivityResult handles a returning registration: it fills in the new account, encrypts the
 * password with TextUtil, and starts loginTask on a new thread behind a loading dialog. The
 * location and push-info update tasks are also built from this activity.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.view.LoadingDialog;

public class LoginActivity extends Activity {
	
	private ImageView logoView;
	private TextView registerLink;
	EditText usernameInput;
	EditText passwordInput;
	private Button loginButton;
	private Button registerButton;
	private Button forgotButton;
	
	MyApplication app;
	private SharedPreferences userPrefs;
	String savedUsername = null;
	String savedPassword = null;
	int loginAttempts = 0;
	
	Handler handler;
	String username;
	String password;
	Dialog dialog;
	int userId;
	String pushId;
	String channelId;
	
	View.OnClickListener clickListener = new LoginClickListener(LoginActivity.this);
	
	// 登录请求任务线程体
	Runnable loginTask = new LoginRequestTask(LoginActivity.this);
	Runnable updateLocationTask = new UpdateLocationTask(LoginActivity.this);
	Runnable updatePushInfoTask = new UpdatePushInfoTask(LoginActivity.this);
	
	/**
	 * 登录输入校验
	 * 
	 */
	final boolean validateInput(String username, String password) {
		// Only empty strings fail, and a null value passes both checks; the first field that fails
		// gets the toast and the focus.
		if ("".equals(username)) {
			Toast.makeText(LoginActivity.this, "请输入登录账号", Toast.LENGTH_SHORT).show();
			usernameInput.setFocusable(true);
			usernameInput.requestFocus();
			return false;
		} else if ("".equals(password)) {
			Toast.makeText(LoginActivity.this, "请输入登录密码", Toast.LENGTH_SHORT).show();
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * onActivityResult
	 *   接收注册返回参数
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// It acts only when requestCode is 1, resultCode is 5 and data is present; any other
		// result is ignored.
		if ((requestCode == 1) && (resultCode == 5) && (data != null)) {
			username = data.getStringExtra("username");
			password = data.getStringExtra("password");
			// The plain password is shown in the field before the password field is overwritten
			// with its encrypted form.
			usernameInput.setText(username);
			passwordInput.setText(password);
			
			try {
				// If TextUtil.encrypt throws, password becomes "0" and the login request still
				// starts with that value.
				password = TextUtil.encrypt(password);
			} catch (Exception e) {
				e.printStackTrace();
				password = "0";
			}
			
	    	dialog = new LoadingDialog().create(this, "正在登陆……");
			dialog.show();
			
			// username and password are assigned above, before the thread starts, so loginTask
			// sees them; the dialog is shown first on the main thread.
			new Thread(loginTask).start();
		}
	}
	
	/**
	 * onCreate
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		
		logoView = (ImageView)findViewById(R.id.back_login_btn);
		registerLink = (TextView) findViewById(R.id.to_register_btn);
		usernameInput = (EditText) findViewById(R.id.login_username_edit);
		passwordInput = (EditText) findViewById(R.id.login_password_edit);
		loginButton = (Button) findViewById(R.id.login_btn);
		registerButton = (Button) findViewById(R.id.login_to_register_btn);
		forgotButton = (Button) findViewById(R.id.forget_passwd);
		app = (MyApplication) this.getApplication();
		
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
	    // This is null when nothing is saved, in which case the input is left empty.
	    username = userPrefs.getString("username", null);
	    usernameInput.setText(username);
		
		// handler is assigned in onCreate, before any click can be delivered, so the tasks started
		// from clicks find it set.
		handler = new LoginHandler(LoginActivity.this);
		
		// 设置界面元素的点击事件
		registerButton.setOnClickListener(clickListener);
		forgotButton.setOnClickListener(clickListener);
		logoView.setOnClickListener(clickListener);
		registerLink.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
	}
}
