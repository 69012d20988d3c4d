/*
 * Shows the settings screen, whose only wired view is a back button handled by
 * SettingsClickListener. The listener is created as a field, so it exists before onCreate attaches
 * it.
 */
package com.brabelix.shops.user.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;

/**
 * 更多设置页面
 */
public class SettingsActivity  extends Activity {

	/** 返回 */
	private ImageView backButton;
	
	/** 点击监听器 */
	View.OnClickListener clickListener = new SettingsClickListener(this);
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.settings_activity);
        
        backButton = (ImageView)findViewById(R.id.back_settings_btn);
        
        backButton.setOnClickListener(clickListener);
    }    
}
