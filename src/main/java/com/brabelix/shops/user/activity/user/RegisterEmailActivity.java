/*
 * E-mail registration screen that RegisterMainActivity shows as its second tab. It offers twelve
 * common mailbox suffixes in a spinner whose selections go to RegisterEmailSpinnerListener, sends
 * submit clicks to RegisterEmailClickListener, and checks the form with validateInput.
 * registerTask and a RegisterEmailHandler are built from this activity.
 */
package com.brabelix.shops.user.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.brabelix.shops.user.R;

public class RegisterEmailActivity extends Activity {
	
	EditText emailInput;
	EditText passwordInput;
	EditText confirmInput;
	private Button submitButton;
	private Spinner suffixSpinner;
	private ArrayAdapter suffixAdapter;
	String selectedSuffix;
	// 常用的邮箱后缀
    static final String[] emailSuffixes = new String[] { 
        "@qq.com", "@sina.com", "@sina.cn", "@163.com", "@126.com", "@hotmail.com", "@gmail.com", "@sohu.com", "@yahoo.com", 
        "@139.com", "@189.cn", "@vip.sina.com" };
	
	Handler handler;
	String email;
	String password;
	Dialog dialog;
	boolean agreed = false;
	
	Runnable registerTask = new RegisterEmailTask(RegisterEmailActivity.this);

	/**
	 * 注册输入校验
	 * 
	 */
	final boolean validateInput(String email, String password, String confirmPassword) {
		// Checks stop at the first failure, in this order: empty e-mail, bad format, empty
		// password, empty confirmation, then mismatch; each failure shows one toast and focuses
		// its field.
		if ("".equals(email)) {
			Toast.makeText(RegisterEmailActivity.this, "请输入邮箱", Toast.LENGTH_SHORT).show();
			emailInput.setFocusable(true);
			emailInput.requestFocus();
			return false;
		} else if (!email.matches("[a-zA-Z0-9\\._-]+@\\w+\\.[a-z]+(\\.[a-z]+)?")) {
			Toast.makeText(RegisterEmailActivity.this, "请输入正确的邮箱格式", Toast.LENGTH_SHORT).show();
			emailInput.setFocusable(true);
			emailInput.requestFocus();
			return false;
		} else if ("".equals(password)) {
			Toast.makeText(RegisterEmailActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			return false;
		} else if ("".equals(confirmPassword)) {
			Toast.makeText(RegisterEmailActivity.this, "请再输入一次密码", Toast.LENGTH_SHORT).show();
			confirmInput.setFocusable(true);
			confirmInput.requestFocus();
			return false;
		} else if (!password.equals(confirmPassword)) {
	        Toast.makeText(RegisterEmailActivity.this, "两次密码不相同", Toast.LENGTH_SHORT).show();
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
		setContentView(R.layout.register_email_activity);
		
		emailInput = (EditText) findViewById(R.id.register_email_email_edit);
		
	    passwordInput = (EditText)findViewById(R.id.register_email_password_edit);
	    confirmInput = (EditText)findViewById(R.id.register_email_password2_edit);
	    submitButton = (Button)findViewById(R.id.register_email_btn);
	    suffixSpinner = (Spinner) findViewById(R.id.register_email_spinner);
	    
	    // 设置邮箱后缀下拉列表的样式
        suffixAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, emailSuffixes);
        suffixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suffixSpinner.setAdapter(suffixAdapter);
        suffixSpinner.setOnItemSelectedListener(new RegisterEmailSpinnerListener(RegisterEmailActivity.this));
        suffixSpinner.setVisibility(View.VISIBLE);
	    
	    handler = new RegisterEmailHandler(RegisterEmailActivity.this);
	    
	    // 提交注册点击事件
        submitButton.setOnClickListener(new RegisterEmailClickListener(RegisterEmailActivity.this));
	}
}
