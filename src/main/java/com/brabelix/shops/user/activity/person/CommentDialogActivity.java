/*
 * Collects a star rating and a text comment for one commodity of one order. The order and
 * commodity ids arrive as string extras, and the user id and token come from the current user. The
 * rating bar, the submit control and the cancel control each get a listener built on this
 * activity, and submitTask and handler are prepared for the submission.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

public class CommentDialogActivity extends Activity {

	private RatingBar ratingBar;
	EditText contentEditText;
	private TextView submitButton;
	private TextView cancelButton;
	
	private MyApplication app;
	Handler handler;
	Dialog loadingDialog;
	/**
	 * userId stays 0 and token null when no user is logged in.
	 */
	int userId = 0;
	String token = null;
	/**
	 * onCreate does not set score or content, so they stay 0 and null until something else assigns
	 * them.
	 */
	int score = 0;
	String content = null;
	String commodityId = null;
	String orderId = null;
	
	Runnable submitTask = new CommentSubmitTask( this );
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.comment_dialog );
		
		app = (MyApplication)this.getApplication();
		User user = app.getCurrentUser();
		if( user != null ){
			userId = user.getId();
			token = user.getPassword();
		}
		// 获取goods信息
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so either id can be null.
		orderId = intent.getStringExtra( "order_id" );
		commodityId = intent.getStringExtra( "commodity_id" );
		
		ratingBar = (RatingBar) findViewById( R.id.comment_dialog_RatingBar );
		contentEditText = (EditText) findViewById( R.id.comment_dialog_text );
		submitButton = (TextView) findViewById( R.id.comment_dialog_submit_btn );
		cancelButton = (TextView) findViewById( R.id.comment_dialog_cancel_btn );
		
		handler = new CommentResultHandler( this );
		//点击分数后监听
		ratingBar.setOnRatingBarChangeListener( new CommentRatingListener(this) );
		//提交
		submitButton.setOnClickListener( new CommentSubmitClickListener(this) );
		//取消
		cancelButton.setOnClickListener( new CommentCancelClickListener(this) );
	}
}
