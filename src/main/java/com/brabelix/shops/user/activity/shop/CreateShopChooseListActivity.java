/*
 * List screen for choosing a shop's region. When base_id is absent or 0, it runs ParentBaseLoader;
 * otherwise it runs SecondaryClassLoader. Either loader runs on a new thread and talks to
 * ChooseListHandler. Taps on list items go to ChooseItemClickListener.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.TextListAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择下级或同级地址
 *
 */
public class CreateShopChooseListActivity extends Activity {

	Intent intent;
	PullListView listView;
	TextListAdapter adapter;
	Dialog loadingDialog;
	List shops = new ArrayList();
	Runnable loadShopsTask;
	Runnable loadBaseShopsTask;
	Handler handler;
	int baseId = 0;

	/**
	 * Both tasks are built in the constructor and hold this activity, so they exist before
	 * onCreate starts one of them.
	 */
	public CreateShopChooseListActivity() {
		loadShopsTask = new ParentBaseLoader(this);
		loadBaseShopsTask = new SecondaryClassLoader(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_shop_choose_list_activity);
		listView = (PullListView) findViewById(R.id.create_shop_choose_list);
		// Both pull gestures are switched off, though the header and footer still get the circular
		// progress drawable.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		intent = getIntent();
		baseId = intent.getIntExtra("base_id", 0);
		// The handler is assigned before either loader thread starts, so it is in place for the
		// loader to post to.
		handler = new ChooseListHandler(this);
		// 未传入区域id时加载上级列表，否则按该区域加载
		if (baseId == 0) {
			loadingDialog = new LoadingDialog().createDialog(this,
					"");
			new Thread(loadShopsTask).start();
		} else {
			loadingDialog = new LoadingDialog().createDialog(this,
					"");
			new Thread(loadBaseShopsTask).start();
		}
		listView.setOnItemClickListener(new ChooseItemClickListener(this));
	}

}
