/*
 * Shows a two-level area picker whose mode comes from the intent's "flag" extra, and the title
 * text is chosen from that flag. On create it shows a loading dialog and starts AreaLoadTask on a
 * new thread. It creates AreaHandler before that thread starts so the task has a handler to report
 * to. Clicks on the base list and the detail list go to two separate listeners, each built with
 * this activity.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.AreaNameAdapter;
import com.brabelix.shops.user.adapter.SelectableAreaAdapter;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SubAreaActivity extends Activity {

	private ImageView backImage;
	private TextView titleText;
	ListView areaListView;
	ListView subAreaListView;
	/**
	 * Both lists start empty and are filled outside this class.
	 */
	List areaList = new ArrayList();
	List subAreaList = new ArrayList();
	Dialog loadingDialog;
	Handler handler;
	
	int flag;	// 0:商区   1:地铁
	int areaId;	// 商区Id
	
	SelectableAreaAdapter locationInfo;
	AreaNameAdapter areaSelector;
	
	/**
	 * Both fields are built during construction with this activity, before onCreate has read the
	 * intent.
	 */
	View.OnClickListener clickListener = new SubAreaBackClickListener(this);
	Runnable loadRunnable = new AreaLoadTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sub_area_activity);
		Intent intent = getIntent();
		// A missing extra defaults to 0 for both values, which selects the first title and area id
		// 0.
		flag = intent.getIntExtra("flag", 0);
		areaId = intent.getIntExtra("area_id", 0);
		
		backImage = (ImageView) findViewById(R.id.sub_area_back_btn);
		titleText = (TextView) findViewById(R.id.sub_area_title);
		areaListView = (ListView) findViewById(R.id.sub_area_listview_base);
		subAreaListView = (ListView) findViewById(R.id.sub_area_listview_detail);
		
		// Any flag other than 0 gets the second title.
		if(flag == 0) {
			titleText.setText("选择商区");
		} else {
			titleText.setText("地铁沿线");
		}
		backImage.setOnClickListener(clickListener);
		// Assigned before the loader thread starts, and starting a thread makes this assignment
		// visible to it.
		handler = new AreaHandler(this);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		// The dialog is already showing when the load starts. Closing it is left to code outside
		// this method.
		new Thread(loadRunnable).start();
		areaListView.setOnItemClickListener(new AreaListItemClickListener(this));
		subAreaListView.setOnItemClickListener(new AreaResultItemClickListener(this));
	}
}
