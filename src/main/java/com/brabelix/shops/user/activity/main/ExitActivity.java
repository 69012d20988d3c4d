/*
 * Asks the user to confirm one of two actions, chosen by the "flag" intent extra: 1 for leaving
 * the management system, 2 for deleting a category. Both buttons share one click listener. A
 * background task and a result handler are also built around this activity and read its
 * package-visible fields.
 */
package com.brabelix.shops.user.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

public class ExitActivity extends Activity {
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	private MyApplication application;
	
	int actionType = -1;
	Intent intent;
	Bundle bundle;
	Dialog dialog;
	User categoryManager;
	Handler handler;

	View.OnClickListener clickListener = new ExitClickListener2(this);
	Runnable exitTask = new DeleteCustomTask(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		messageView = (TextView)this.findViewById(R.id.exit_activity_text);
		confirmButton = (TextView)this.findViewById(R.id.exit_activity_y);
		cancelButton = (TextView)this.findViewById(R.id.exit_activity_n);
		application = (MyApplication)getApplication();
		intent = getIntent();
		actionType = intent.getIntExtra("flag", -1);

		// Any other flag, including the default -1, leaves the layout's own message in place and
		// keeps bundle and categoryManager null.
		switch (actionType) {
			case 1:
				messageView.setText("你确定要退出管理系统吗?");
				break;
			case 2:
				messageView.setText("你确定要删除分类吗?");
				bundle = intent.getBundleExtra("bundle");
				categoryManager = application.getCurrentUser();
				break;
		}

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);			
		// The handler is assigned last. Clicks reach the listener on the main thread only after
		// onCreate returns, so the handler is set by then.
		handler = new ResultHandler3(this);
	}

}
