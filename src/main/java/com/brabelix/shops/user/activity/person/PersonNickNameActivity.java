/*
 * Screen for editing the nickname. onCreate fills the edit box with the current nickname and
 * records the user id and password for the save. It gives the back, save and clear views one
 * shared PersonNickNameClickListener and watches the text with a NickNameTextWatcher.
 * PersonNickNameHandler is created last. The save runs as PersonNickNameUpdateTask from saveTask,
 * and the package-visible fields are shared with those helper classes.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

// 修改昵称界面
public class PersonNickNameActivity extends Activity {

	// 返回按钮
	private ImageView backButton;
	// 保存昵称按钮
	private TextView saveButton;
	// 用户昵称输入编辑框
	EditText nickNameEdit;
	// 清除编辑框文本按钮
	ImageView clearButton;
	
	// 加载对话框对象
	Dialog loadingDialog;
	
	/**
	 * Assigned at the end of onCreate, after every listener is attached.
	 */
	Handler handler;// 自定义消息处理器对象 
	User currentUser;
	String pendingNickName;
	
	
	// 存储用户数据的变量 
	int userId = -1;
	/**
	 * Stays null, with userId at -1, when there is no current user.
	 */
	String password = null;

	// 应用程序对象
	MyApplication app = null;
	
	
	// 点击事件监听器对象
	View.OnClickListener clickListener = new PersonNickNameClickListener(this);
	
	
	// 设置任务 ---- 更新昵称
	Runnable saveTask = new PersonNickNameUpdateTask(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_nickname_activity);// 绑定布局
		
		app = (MyApplication) getApplication();
		
		// 查找控件
		backButton = (ImageView) this.findViewById(R.id.person_nickname_activity_back_btn);
		saveButton = (TextView) this.findViewById(R.id.person_nickname_activity_save_btn);
		nickNameEdit = (EditText) this.findViewById(R.id.person_nickname_activity_update_text);
		clearButton = (ImageView) this.findViewById(R.id.person_nickname_activity_clear_btn);
		// 设置控件信息
		currentUser = app.getCurrentUser();
		// 判断当前用户是否存在
		if(currentUser != null) {
			// Filled before the text watcher is added, so this initial text does not reach the
			// watcher.
			nickNameEdit.setText(currentUser.getNickName());
			
			// 获取存储用户数据
			userId = currentUser.getId();
			password = currentUser.getPassword();
		}
		
		// 添加点击事件监听器
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		// All three views share one listener, which tells them apart by view.
		clearButton.setOnClickListener(clickListener);
		
		// 设置编辑框文本变化监听器对象  
		nickNameEdit.addTextChangedListener(new NickNameTextWatcher(this));
		
		
		// 创建自定义消息处理器对象
		handler = new PersonNickNameHandler(this);
		
		
	}
	
}
