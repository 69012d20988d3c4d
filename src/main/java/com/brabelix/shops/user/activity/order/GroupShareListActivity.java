/*
 * Shows a group's shared posts in a list that can be pulled down to refresh and pulled up to load
 * more. onCreate reads the group from the intent, sizes grid cells, and sets the progress drawable
 * for the header and the footer. It then shows a loading dialog and starts the first-page runnable
 * on a new thread. The refresh and item listeners, the handler and all three runnables are given
 * this activity and work through its package-visible fields, such as the item lists and
 * pageNumber.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.PostAdapter;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享团晒列表
 */
public class GroupShareListActivity extends Activity {
	private ImageView backImage;
	PullListView shareListView;
	PostAdapter shareAdapter;
	GroupInfo group;
	//列宽、项高
	int columnWidth, itemHeight;
	//团分享数据列表
	List shareItems = new ArrayList();
	//图片列表集
	List photoItems = new ArrayList();
	//当前页码
	int pageNumber = 1;
	//Handler对象
	Handler handler;
	//显示加载的对话框
	Dialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_share_list_activity);
		//获取传递过来的团
		group = (GroupInfo)getIntent().getSerializableExtra("group");

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int interval = DensityUtil.dipToPx(this, 5.0F);
		// This uses the same four-column sizing as the ranking screen. If 5 dp is 15 px on a 1080
		// px screen, (1080 - 75) / 4 = 251, and the height is 251 / 3 * 4 = 332 because the
		// division truncates first.
		columnWidth = (dm.widthPixels - interval * 5) / 4;
		itemHeight = (columnWidth / 3) * 4;
		
		//初始化控件
		backImage = (ImageView)findViewById(R.id.group_share_list_back_btn);
		shareListView = (PullListView)findViewById(R.id.group_share_list_listView);
		shareListView.setPullRefreshEnable(true);
		shareListView.setPullLoadEnable(true);
		shareListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_bar));
		shareListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_bar));
		//初始化Handler
		handler = new GroupShareListHandler(this);
		//加载数据
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		// The first page loads on a separate thread while the dialog is showing. The list
		// listeners are attached right after, in the same onCreate call.
		new Thread(loadFirstPageRunnable).start();
		shareListView.setOnListViewListener(new GroupShareListRefreshListener(this));
		shareListView.setOnItemClickListener(new GroupShareItemClickListener(this));
		backImage.setOnClickListener(clickListener);
	}
	//单击事件监听器
	View.OnClickListener clickListener = new GroupShareListClickListener(this);
	//加载第一页的数据
	Runnable loadFirstPageRunnable = new GroupShareCommentsLoader(this);
	/**
	 * Neither of these runnables is started in onCreate.
	 */
	Runnable loadMoreRunnable = new GroupShareLoadMoreTask(this);
	Runnable refreshRunnable = new GroupShareRefreshTask(this);
}
