/*
 * Shows the current user's avatar on its own screen. A non-blank picture path is prefixed with the
 * server base and loaded through ImageLoader; otherwise the default icon is used. onCreate sets a
 * slide-in transition, and the back key finishes the screen with a matching slide-out.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.loader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

// 头像显示界面
public class PersonPictureActivity extends Activity {
	
	
	// 属性
	private MyApplication app;
	private ImageLoader imageLoader;
	private ImageView avatarView;
	private User currentUser;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_picture_activity);
				
				
		app = (MyApplication) getApplication();
		
		// 重写跳转界面动画
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// 初始化图片加载器对象
		imageLoader = new ImageLoader(this);
		
		avatarView = (ImageView) this.findViewById(R.id.person_picture_image);
		currentUser = app.getCurrentUser();
		if(currentUser != null) {
			String uri = currentUser.getPic();
			// 判断头像地址是否为空
			if(uri != null && !uri.trim().equals("")) {
				// 设置头像显示
				uri = "http://203.0.113.10/68shops/" + uri;
				// Same loading as the profile screen, so both screens show the same image for the
				// same path.
				imageLoader.bind(avatarView).load(uri, false, false);
			}
			else {
				// A missing or blank path shows the default icon as background.
				avatarView.setBackgroundResource(R.drawable.user_defalut_icon);
			}
		}	
		// 点击事件
		avatarView.setOnClickListener(new PersonPictureClickListener(this));
		
	}
	
	
	// 重写返回键事件: 本activity采用overridePendingTransition来控制转动画
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back is acted on; other keys just return false.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			
			// Called after finish so it sets the closing transition: 0 means no animation for the
			// screen returned to, while this one slides out.
			overridePendingTransition(0, R.anim.push_left_out);
		}
		// Returns false for every key, back included, so no key is reported as handled.
		return false;
	}
	
	
}
