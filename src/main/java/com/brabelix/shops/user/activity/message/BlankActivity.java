/*
 * Shows a message's title and content in two text views, taken from the "title" and "content"
 * string extras of the launching intent.
 */
package com.brabelix.shops.user.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 显示消息标题和内容的界面。
 */
public class BlankActivity extends Activity {

	private Intent intent;
	private TextView titleView, contentView;

	// 标题，内容
	private String title = "", content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank_activity);
		contentView = (TextView) findViewById(R.id.message_content);
		titleView = (TextView) findViewById(R.id.message_title);
		intent = getIntent();
		// A missing extra returns null, which overwrites the empty-string default.
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");
		contentView.setText(content);
		titleView.setText(title);
	}

}
