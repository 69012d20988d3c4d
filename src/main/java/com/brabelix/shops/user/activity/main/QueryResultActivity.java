/*
 * Shows search results for the keyword, distance, sort order and lift value passed in the starting
 * intent. onCreate fills the filter labels, shows a loading dialog and runs loadTask on a new
 * thread. refreshTask, loadMoreTask, the handler and the list listeners all receive this activity.
 * Its package-visible fields, such as shops, filteredShops, page and adapter, hold the list state.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.util.TextUtil;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class QueryResultActivity extends Activity {
	private ImageView backButton;
	private TextView titleView;
	private RelativeLayout keywordRow, distanceRow, sortRow;
	private TextView keywordText, distanceText, sortText;
	PullListView resultList;
	ShopItemAdapter adapter;

	Handler handler;
	Dialog loadingDialog;

	/**
	 * shops and filteredShops are raw Lists with no element type, so code that reads them must
	 * cast what it takes out.
	 */
	List shops = new ArrayList();

	List filteredShops = new ArrayList();
	MyApplication application = null;
	private boolean isLoggedIn = false;
	String keyword = null;
	int page = 1;
	int distance;
	int arrangement;
	int lift;

	/**
	 * This one BackClickListener is attached to the back button and to all three filter rows.
	 */
	View.OnClickListener clickListener = new BackClickListener(this);
	Runnable loadTask = new InitialSearchTask(this);
	Runnable refreshTask = new RefreshSearchTask(this);
	Runnable loadMoreTask = new LoadMoreSearchTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_result_activity);
		
		application = (MyApplication)getApplication();
		isLoggedIn = application.isLoggedIn();

		backButton = (ImageView)this.findViewById(R.id.back_query_result_btn);
		titleView = (TextView)this.findViewById(R.id.query_result_title);
		resultList = (PullListView)this.findViewById(R.id.query_result_commodityListView);
		distanceRow = (RelativeLayout)this.findViewById(R.id.query_result_distance);
		distanceText = (TextView)this.findViewById(R.id.query_result_distance_text);
		keywordRow = (RelativeLayout)this.findViewById(R.id.query_result_cate);
		keywordText = (TextView)this.findViewById(R.id.query_result_cate_text);
		sortRow = (RelativeLayout)this.findViewById(R.id.query_result_sort);
		sortText = (TextView)this.findViewById(R.id.query_result_sort_text);
		resultList.setPullRefreshEnable(true);
		// Pull refresh and pull load are both on, with the same progress_circular drawable in the
		// header and the footer.
		resultList.setPullLoadEnable(true);
		resultList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		resultList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		backButton.setOnClickListener(clickListener);
		distanceRow.setOnClickListener(clickListener);
		keywordRow.setOnClickListener(clickListener);
		sortRow.setOnClickListener(clickListener);

		Intent intent = getIntent();
		keyword = intent.getStringExtra("key");
		// Missing extras fall back to 1000 metres, arrangement 0 and lift 0; for example, distance
		// 500 is shown as 500米.
		distance = intent.getIntExtra("distance", 1000);
		arrangement = intent.getIntExtra("arrangement", 0);
		lift = intent.getIntExtra("lift", 0);
		distanceText.setText(distance + "米");
		keywordText.setText(keyword);

		// Arrangement values 0 to 3 pick a sort label; any other value leaves the layout's text in
		// sortText.
		if(arrangement == 0) {
			sortText.setText("默认排序");
		} else if(arrangement == 1) {
			sortText.setText("按销量");
		} else if(arrangement == 2) {
			sortText.setText("按价格");
		} else if(arrangement == 3) {
			sortText.setText("按评价");
		}
		titleView.setText("\"" + TextUtil.truncate(keyword, 6) + "\"信息");
		handler = new ResultHandler(this);
		// The handler is assigned and the dialog shown before the thread starts, so both fields
		// are already set when loadTask runs.
		loadingDialog = new LoadingDialog().createDialog(this, "");
		loadingDialog.show();
		new Thread(loadTask).start();
		resultList.setOnListViewListener(new ResultPullListener(this));
		resultList.setOnItemClickListener(new ResultItemClickListener(this));
	}

}
