/*
 * Shows a shop's B-coin records with filters for all, income or spending, and a year and month.
 * The activity holds the state its helpers share: filter values, pageNo, two record lists and
 * firstLoad. Click and pull listeners set these values and start IntegralRecordLoader on a new
 * thread. The loader fetches one page into pendingRecords and posts 528 or 529, and
 * IntegralRecordHandler moves the page into records on the UI thread.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends Activity{
	
	private ImageView backButton; //返回
	private ImageView searchButton; //查询提交
	
	
	TextView allTab, typeTab, dateTab; //全部, 收入/支出, 时间
	private TextView incomeButton,expenseButton; //收入/支出
	TextView yearInput,monthInput;
	LinearLayout typeLayout, dateLayout; //收入/支出,时间
	
	PullListView recordList; //记录
	
	
	
	
	Handler handler;
	Dialog loadingDialog;
	
	IntegralRecordAdapter adapter;
	
	TranslateAnimation slideAnimation;
	
	Shop shop;
	
	/**
	 * records backs the adapter and is changed only by the handler. pendingRecords is filled by
	 * the loader thread and emptied by the handler after each successful result.
	 */
	List records = new ArrayList();
	List pendingRecords = new ArrayList();
	
	/**
	 * Stays true until the first result arrives, which tells the handler to create and attach the
	 * adapter exactly once.
	 */
	boolean firstLoad = true;
	/**
	 * Page numbers start at 1. Refresh and filter changes reset pageNo to 1, and load-more raises
	 * it by one.
	 */
	int pageNo = 1;
	
	/**
	 * A value of -1 in recordType, year or month means no filter, and the loader sends it as it
	 * is. recordType 0 selects income and 1 selects spending.
	 */
	int recordType = -1;
	int year = -1;
	int month = -1;
	
	private Intent intent;
	
	
	
	
	
	View.OnClickListener clickListener = new IntegralRecordClickListener(this);
	Runnable loadRunnable = new IntegralRecordLoader(this);
	
	/**
	 * Checks, in order, for an empty year, a year that is not four digits, an empty month, and the
	 * month pattern. On the first failure it shows a toast, focuses the offending field and
	 * returns false. For example, year "24" stops at the four-digit check. A true result lets the
	 * caller run Integer.parseInt on both values.
	 */
	final boolean validateDate(String year,String month){
		boolean result = true;
		if("".equals(year)){
			Toast.makeText(IntegralRecordActivity.this, "请输入年份", Toast.LENGTH_SHORT).show();
			yearInput.setFocusable(true);
			yearInput.requestFocus();
			return false;
		}else if(!year.matches("^\\d{4}$")){
			Toast.makeText(IntegralRecordActivity.this, "请输入正确的年份格式", Toast.LENGTH_SHORT).show();
			yearInput.setFocusable(true);      
			yearInput.requestFocus();
			return false;
		}else if("".equals(month)){
			Toast.makeText(IntegralRecordActivity.this, "请输入月份", Toast.LENGTH_SHORT).show();
			monthInput.setFocusable(true);
			monthInput.requestFocus();
			return false;
		}else if(!month.matches("^(0[1-9]|1[0-2])|([1-9]|1[0-2])$")){ // 01-12,1-12
			Toast.makeText(IntegralRecordActivity.this, "请输入正确的月份格式", Toast.LENGTH_SHORT).show();
			monthInput.setFocusable(true);
			monthInput.requestFocus();
			return false;
		}
		return result;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_record_activity);
		
		backButton = (ImageView)findViewById(R.id.record_back_main);
		searchButton = (ImageView)findViewById(R.id.integral_record_time_search);
		allTab = (TextView)findViewById(R.id.integral_record_all);
		typeTab = (TextView)findViewById(R.id.integral_record_type);
		dateTab = (TextView)findViewById(R.id.integral_record_time);
		incomeButton = (TextView)findViewById(R.id.record_type_income);
		expenseButton = (TextView)findViewById(R.id.record_type_spending);
		yearInput = (TextView)findViewById(R.id.integral_record_time_year);
		monthInput = (TextView)findViewById(R.id.integral_record_time_month);
		typeLayout = (LinearLayout)findViewById(R.id.integral_record_type_panel);
		dateLayout = (LinearLayout)findViewById(R.id.integral_record_time_panel);
		recordList = (PullListView)findViewById(R.id.recordListView);
		
		intent = getIntent();
    	// The shop must arrive as a Serializable extra named "shop", because the loader reads its
    	// id on every request.
    	shop = (Shop)intent.getSerializableExtra("shop");
	
		recordList.setPullRefreshEnable(true);
		recordList.setPullLoadEnable(true);
		recordList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		recordList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
	
		//创建时间面板的下拉动画
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// The translation runs from -1.0 to 0.0 of the panel's own height, so the panel drops into
		// place over 100 ms.
		slideAnimation.setDuration(100);
		
		// The handler is created on the UI thread before any load thread starts, so the loader
		// finds it set and its messages run on the UI thread.
		handler = new IntegralRecordHandler(this);
		
		
		backButton.setOnClickListener(clickListener);
		allTab.setOnClickListener(clickListener);
		typeTab.setOnClickListener(clickListener);
		dateTab.setOnClickListener(clickListener);
		incomeButton.setOnClickListener(clickListener);
		expenseButton.setOnClickListener(clickListener);
		incomeButton.setOnClickListener(clickListener);
		expenseButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		
		// This first dialog is dismissed by the handler when the first result, success or failure,
		// arrives.
		loadingDialog = new LoadingDialog().createDialog(this,"");
		loadingDialog.show();
		new Thread(loadRunnable).start();
		
		
		// Pull gestures and row taps use the same loader runnable and the same records list as the
		// initial load.
		recordList.setOnListViewListener(new IntegralRecordPullListener(this));
		recordList.setOnItemClickListener(new IntegralRecordItemClickListener(this));
	}//end -- onCreate(Bundle)
}
