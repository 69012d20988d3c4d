/*
 * Shows the ratings of one commodity in a pull-to-refresh list. onCreate reads the commodity id
 * from the launching intent, shows a loading dialog and runs the first load on a background
 * thread, while pull gestures go to CommentListRefreshListener. The loader tasks read commodityId
 * and pageNo from this activity and report back through handler, which is assigned before the
 * first thread starts.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.RatingListAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CommodityCommentListActivity extends Activity {
	private ImageView backButton;
	PullListView listView;
	RatingListAdapter adapter;
	/**
	 * Stays -1 when the intent carries no commodity_id extra, and the loader then sends -1 to the
	 * server as the id.
	 */
	int commodityId = -1;
	List comments = new ArrayList();
	/**
	 * The comment loader appends each parsed page to this list rather than replacing it, so the
	 * list grows across loads.
	 */
	List evaluations = new ArrayList();
	int pageNo = 1;
	Handler handler;
	Dialog loadingDialog;
	Runnable loadCommentsTask = new CommodityCommentLoader(this);

	Runnable refreshTask = new CommentRefreshTask(this);
	Runnable loadMoreTask = new CommentLoadMoreTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list_activity);
		Intent intent = getIntent();
		commodityId = intent.getIntExtra("commodity_id", -1);
		backButton = (ImageView) findViewById(R.id.back_comment_list_btn);
		listView = (PullListView) findViewById(R.id.commentListView);

		// 设置下拉刷新和上拉加载更多功能
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		// 设置刷新时动画的颜色
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		backButton.setOnClickListener(new CloseActivityClickListener(this));
		handler = new CommentListHandler(this);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		new Thread(loadCommentsTask).start();
		listView.setOnListViewListener(new CommentListRefreshListener(this));
	}
}
