/*
 * Screen for choosing the gender. onCreate binds the male and female rows and a confirm view to
 * one shared PersonSexClickListener. It reads the current user's id and sex, and marks the
 * matching row with its check icon. PersonSexHandler is created last. The save runs as
 * PersonSexUpdateTask from saveTask, and the package-visible fields are shared with those helper
 * classes.
 */
package com.brabelix.shops.user.activity.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

// 修改性别界面
public class PersonSexActivity extends Activity {

	
	// 初始化控件
	private FrameLayout maleLayout;
	private FrameLayout femaleLayout;
	private TextView confirmView;
	
	private ImageView maleCheck;
	private ImageView femaleCheck;
	
	MyApplication app;
	Dialog loadingDialog;
	Handler handler;
	User currentUser;
	String pendingText;
	
	
	// 声明数据用户数据变量 
	int pendingIndex = 0;
	/**
	 * Stays -1 when the application has no current user.
	 */
	int userId = -1;
	/**
	 * 1 shows the male check and 2 the female check; any other value, including this -1 default,
	 * shows neither.
	 */
	int sex = -1;
	
	
	// 点击事件对象 
	View.OnClickListener clickListener = new PersonSexClickListener(this);
	
	
	// 更新sex任务 ---- 子线程 
	Runnable saveTask = new PersonSexUpdateTask(this);
	
	
	/**
	 * The annotation only silences the lint HandlerLeak check for this method.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_sex_activity);
		
		// 获取控件
		maleLayout = (FrameLayout) this.findViewById(R.id.person_sex_activity_male_lin);
		femaleLayout = (FrameLayout) this.findViewById(R.id.person_sex_activity_female_lin);
		confirmView = (TextView) this.findViewById(R.id.person_sex_activity_cancel);
		maleCheck = (ImageView) this.findViewById(R.id.person_sex_layout_male_select);
		femaleCheck = (ImageView) this.findViewById(R.id.person_sex_layout_female_select);
		
		// 为控件设置点击事件
		maleLayout.setOnClickListener(clickListener);// 男性父控件添加点击事件
		femaleLayout.setOnClickListener(clickListener);// 女性父控件添加点击事件
		// All three views share one listener, which tells them apart by view.
		confirmView.setOnClickListener(clickListener);// 获取确定按钮添加响应事件
		
		// 设置用户性别
		app = (MyApplication) getApplication();// 获取应用程序对象
		// Read after the listeners are set; the listeners only act on clicks, which cannot come
		// before onCreate returns.
		currentUser = app.getCurrentUser();// 获取保存的用户对象
		// 判断当前用户是否存在
		if(currentUser != null) {
			// 获取用户数据...
			userId = currentUser.getId();
			sex = currentUser.getSex();
			
			if(sex == 1) {
				// Exactly one check is visible at a time, so the screen always shows a single
				// choice.
				maleCheck.setVisibility(View.VISIBLE);
				femaleCheck.setVisibility(View.GONE);
			}
			else if(sex == 2) {
				maleCheck.setVisibility(View.GONE);
				femaleCheck.setVisibility(View.VISIBLE);
			}
			else {
				// An unset or unknown sex shows no check at all.
				maleCheck.setVisibility(View.GONE);
				femaleCheck.setVisibility(View.GONE);
			}
			
		}
		
		
		// 创建自定义消息处理器对象
		handler = new PersonSexHandler(this);
		
	}
	
}
