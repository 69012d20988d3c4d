/*
 * Hosts the feedback form and the state its helpers share through package-visible fields.
 * FeedBackClickListener copies the trimmed text into content and contact, sets isSubmitting and
 * starts FeedBackSubmitTask on a worker thread. The task posts 368 or 369 to feedbackHandler.
 * FeedBackHandler then closes the dialog, clears isSubmitting, and either finishes with RESULT_OK
 * or shows a retry toast.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

/**
 * 我要反馈页面
 */
public class FeedBackActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 宝贵意见 */
	EditText contentEdit;
	/** 联系信息 */
	EditText contactEdit;
	/** 提交按钮 */
	private TextView submitButton;
	/** 进度条 */
	Dialog progressDialog;
	
	/** 反馈信息 */
	String content = null;     
	/**
	 * Contact may be empty: unlike content, it is sent as it is, after trimming.
	 */
	String contact = null;
	/** 提交标志 */
	boolean isSubmitting = false;
	/** 用户id */
	int userId = 0;
	/** 用户密码 */
	String password = null;
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new FeedBackClickListener(this);
	/** 联网提交任务 */
	Runnable submitTask = new FeedBackSubmitTask(this);
	/** 消息处理器 */
	Handler feedbackHandler;
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.feedback_activity);  
        
        backButton = (ImageView)findViewById(R.id.back_feedback_btn);
        contentEdit = (EditText)findViewById(R.id.feedback_text);
        contactEdit = (EditText)findViewById(R.id.feedback_contact);
        submitButton = (TextView)findViewById(R.id.feedback_submit_btn);
        
        backButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        
        // Created on the main thread, so the toast and finish calls in FeedBackHandler run there
        // when the worker posts its result.
        feedbackHandler = new FeedBackHandler(this);
    }    
}
