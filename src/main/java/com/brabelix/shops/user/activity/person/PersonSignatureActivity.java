/*
 * Screen for editing the signature, showing how many characters remain. onCreate fills the edit
 * box with the current signature. It works out the remaining count from a 385-byte budget divided
 * by 3 and colours it red when negative. The save and back views share one
 * PersonSignatureClickListener, and a PersonSignatureTextWatcher is added after the initial fill.
 * PersonSignatureHandler is created last, and the save runs as PersonSignatureUpdateTask from
 * saveTask.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DecimalMath;

// 修改签名界面
public class PersonSignatureActivity extends Activity {
	
	// 获取控件信息
	private ImageView backButton;
	private TextView  saveButton;
	
	EditText signatureEdit;
	TextView countView;
	
	
	
	// 声明应用程序对象
	MyApplication app;
	
	User currentUser;
	
	/**
	 * A character estimate, not bytes: the bytes left over divided by 3. It can go negative.
	 */
	int remainingCount;// 剩余的字符数
	
	Handler handler;
	Dialog loadingDialog;
	
	
	String signature = null;// 编辑框内容
	/**
	 * A byte budget; the counter shows bytes left divided by 3.
	 */
	int maxLength = 385;// 最大字节长度
	
	int userId = -1;
	
	
	
	// 点击事件
	View.OnClickListener clickListener = new PersonSignatureClickListener(this);
	
	
	// 保存子线程
	Runnable saveTask = new PersonSignatureUpdateTask(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_signature_activity);
		
		// The current user is read straight after this, and getId is called on it with no null
		// check, so a current user must exist.
		app = (MyApplication) getApplication();
		
		// 获取之前保存的用户
		currentUser = app.getCurrentUser();
		// 获取userId
		userId = app.getCurrentUser().getId();
		
		
		backButton = (ImageView) this.findViewById(R.id.person_signature_activity_back_btn);
		saveButton = (TextView) this.findViewById(R.id.person_signature_activity_save_btn);
		
		signatureEdit = (EditText) this.findViewById(R.id.person_signature_content);// 用户输入编辑框
		countView = (TextView) this.findViewById(R.id.person_signature_num);// 输入文本字数计算
		
		// 获取数据
		signatureEdit.setText(currentUser.getSignature());
		
		// 计算字符长度
		signature = signatureEdit.getText().toString();
		// Computed once here because the text watcher is only added afterwards. getBytes uses the
		// platform default charset, which on Android is UTF-8, where a CJK character takes 3
		// bytes.
		int charCount = signature.getBytes().length;// 得到签名内容字节长度
		remainingCount = maxLength - charCount;// 先得到了当前剩余可用的字节长度
		// For example, 10 CJK characters take 30 bytes, leaving 355, and 355 / 3 is about 118.3;
		// divide2 with scale 0 turns that into a whole number, which is then cast to int.
		remainingCount = (int) DecimalMath.divide2(remainingCount, 3.0, 0);// 然后将其除以 3 换算为字符数
		countView.setText(String.valueOf(remainingCount));
		// 如果剩余字符数为负数,则改变字体颜色
		if(remainingCount < 0) {
			// Red means the text is already over the 385-byte budget.
			countView.setTextColor(Color.RED);
		}
		else {
			countView.setTextColor(Color.GRAY);
		}
		
		// 为控件绑定点击事件...
		saveButton.setOnClickListener(clickListener);
		// Back and save share one listener, which tells them apart by view.
		backButton.setOnClickListener(clickListener);
		
		
		// 添加文本编辑框内容变化监听器...
		signatureEdit.addTextChangedListener(new PersonSignatureTextWatcher(this));
		
		
		// Created last, after the initial count and all listeners are in place.
		handler = new PersonSignatureHandler(this);// 创建消息处理器对象
	
		
		
	}
	
}
