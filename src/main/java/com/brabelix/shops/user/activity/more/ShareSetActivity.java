/*
 * Shows the share settings screen with a back button and a share row, both handled by one
 * ShareSetClickListener. The ShareHelper is built in onCreate with this activity and kept in a
 * package-visible field so the listener can call it when the row is tapped.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.share.ShareHelper;

/**
 * 设置-分享
 */
public class ShareSetActivity  extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 分享 */
	private RelativeLayout shareLayout;
	
	/** 分享助手 */
	ShareHelper shareHelper;
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new ShareSetClickListener(this);

	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.share_set_activity);  
        
        backButton = (ImageView)findViewById(R.id.share_set_back_btn);
        shareLayout = (RelativeLayout)findViewById(R.id.share_set_lin);
        // Built before the listeners are attached, so a share tap finds it set.
        shareHelper = new ShareHelper(this);
        
        backButton.setOnClickListener(clickListener);
        shareLayout.setOnClickListener(clickListener);
    }    
}
