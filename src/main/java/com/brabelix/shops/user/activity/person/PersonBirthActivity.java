/*
 * Date-picker screen for changing the birthday. onCreate takes the current user's id and starts
 * the picker on today's date, using the zero-based month DatePicker.init expects. It wires the
 * cancel and confirm views to one PersonBirthClickListener and the picker to a
 * BirthDateChangedListener given the same starting year, month and day. BirthHandler is created
 * last. The save is the BirthUpdateRunnable in loadTask, and the package-visible string fields are
 * shared with those helper classes.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

import java.util.Calendar;

// 修改生日界面
public class PersonBirthActivity extends Activity {
	
	
	private TextView cancelView;
	private TextView confirmView;
	/**
	 * Package-visible so the click and date listeners in this package can read the picker.
	 */
	DatePicker datePicker;
	Handler handler;
	MyApplication app;
	
	// 声明提示对话框对象 
	Dialog progressDialog;
	String dateText = null;
	String oldDate = null;
	String savedDate = null;
	
	
	
	// 声明其他用户数据变量 
	int userId = -1;
	
	
	// 之前保存的用户
	User currentUser = null;
	String pendingValue = null;
	
	int selectedIndex = 0;
	String pendingNote = null;
	
	
	// 保存修改信息的子线程  
	Runnable loadTask = new BirthUpdateRunnable(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_birth_activity);
		
		app = (MyApplication) getApplication();
		// 获取当前用户...
		currentUser = app.getCurrentUser();
		// 判断当前用户是否存在
		if(currentUser != null) {
			// Left at -1 when the application has no current user.
			userId = currentUser.getId();
		}	
		
		datePicker = (DatePicker) this.findViewById(R.id.person_bitrh_date);
		cancelView = (TextView) this.findViewById(R.id.person_birth_date_cancel);
		confirmView = (TextView) this.findViewById(R.id.person_birth_date_set);
		// 实例化Calendar对象,获取当前系统时间   
		Calendar calendar = Calendar.getInstance();
		// 获取当前年份
		int year = calendar.get(Calendar.YEAR);
		// 获取当前月份
		int month = calendar.get(Calendar.MONTH);
		// 获取当前天
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		// 点击事件 ---- 完成.取消
		PersonBirthClickListener clickListener = new PersonBirthClickListener(this);
		// Cancel and confirm share one listener, which tells them apart by the view clicked.
		cancelView.setOnClickListener(clickListener);
		confirmView.setOnClickListener(clickListener);
		
		// 当年月日变化时添加监听器 
		datePicker.init(year, month, day, new BirthDateChangedListener(this, year, month, day));
		
		// 消息处理器 ---- 更新界面
		handler = new BirthHandler(this);
		
		
	}
	
}
