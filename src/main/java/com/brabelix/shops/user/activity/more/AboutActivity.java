/*
 * Shows the About screen with the app name and version name, and wires four views to one shared
 * AboutClickListener. Tapping update shows a progress dialog and runs VersionCheckTask on a new
 * thread. That task fills versionInfo and signals updateHandler, whose AboutHandler compares the
 * versions on the main thread. The listener and the task are created as fields, but updateHandler
 * is only assigned at the end of onCreate; no click can be handled before onCreate returns, so the
 * handler is already in place when a check starts.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.VersionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于本应用
 */
public class AboutActivity  extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 用户协议 */
	private RelativeLayout userAgreementLayout;
	/** 拨打客服 */
	private RelativeLayout callLayout;
	/** 检查更新 */
	private RelativeLayout updateLayout;
	/**
	 * Built at the end of onCreate on the main thread, so VersionCheckTask's 400 and 401 messages
	 * from the worker thread are handled on the main thread.
	 */
	Handler updateHandler;
	/** 进度条 */
	Dialog progressDialog;
	/** 版本信息 */
	Map versionInfo = new HashMap();
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new AboutClickListener(this);
	/** 联网检查更新任务 */
	Runnable checkUpdateTask = new VersionCheckTask(this);
	/** 当前版本信息 */
	private TextView versionText;
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.about_activity); 
        
        versionText = (TextView)findViewById(R.id.about_version_code);
        backButton = (ImageView)findViewById(R.id.back_about_btn);
        userAgreementLayout = (RelativeLayout)findViewById(R.id.about_agreement_btn);
        callLayout = (RelativeLayout)findViewById(R.id.about_service_btn);
        updateLayout = (RelativeLayout)findViewById(R.id.about_update_btn);
        
        //显示版本信息
        String appName = this.getResources().getString(R.string.app_name);
        String versionName = VersionInfo.getVersionName(this);
        // Two spaces separate the name and the version, so a version name of 1.2 reads as the app
        // name, two spaces, then 1.2.
        versionText.setText(appName + "  " + versionName);
        
        backButton.setOnClickListener(clickListener);
        userAgreementLayout.setOnClickListener(clickListener);
        callLayout.setOnClickListener(clickListener);
        updateLayout.setOnClickListener(clickListener);
        
        updateHandler = new AboutHandler(this);
    }    
}
