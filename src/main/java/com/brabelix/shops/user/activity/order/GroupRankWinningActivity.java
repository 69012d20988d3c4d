/*
 * Shows a group's ranking and winner lists on one scrolling screen, under a header that shows a
 * date. onCreate reads the group passed in the intent and sizes grid cells from the screen width.
 * It then wires every clickable view to one shared click listener, shows today's date, and shows a
 * loading dialog while two loader runnables start on separate threads. The loaders, the handler,
 * the date listener and the click listeners are all given this activity. Many fields are
 * package-visible, so these helper classes in the same package can reach the lists, adapters,
 * dialog and loading flag directly.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.PostAdapter;
import com.brabelix.shops.user.adapter.RankingAdapter;
import com.brabelix.shops.user.adapter.UserListAdapter;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 显示团的排行和中奖名单
 */
public class GroupRankWinningActivity extends Activity {
	//排行按钮
	Button rankButton;
	//中奖名单按钮
	Button winnerButton;
	//日期及排行信息文本
	TextView dateText, rankTitleText, rankCountText, rankDescText;
	//返回
	private ImageView backImage;
	//表头
	private LinearLayout titleLayout;
	//滚动视图
	private ScrollView scrollView;
	//滚动到头部的视图
	private View scrollTopView;
	//排行列表、中奖名单列表、中奖公示列表
	MyListView rankListView, winnerListView, prizeListView;
	RankingAdapter rankAdapter;
	UserListAdapter winnerAdapter;
	PostAdapter prizeAdapter;
	//当前的团、空数据提示、今天的日期
	GroupInfo group;
	private TextView emptyText;
	String todayString;
	//列宽、项高
	int columnWidth, itemHeight;
	//排行数据列表、中奖名单列表、中奖公示列表
	List rankItems = new ArrayList();
	List winnerItems = new ArrayList();
	List prizeItems = new ArrayList();
	//Handler对象
	Handler handler;
	//显示加载的对话框
	Dialog loadingDialog;
	//状态标记
	boolean loading = false;
	//创建日历选择对话框
	protected DatePickerDialog createDatePickerDialog() {
		// The picker opens on the current year, month and day. Calendar.MONTH is zero-based, which
		// is the form DatePickerDialog takes, so no +1 is applied here, unlike in the date text
		// built in onCreate. The chosen date is passed to GroupRankWinningDateListener, which
		// holds this activity.
		Calendar calendar = Calendar.getInstance();
		return new DatePickerDialog(this, new GroupRankWinningDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}
	//单击监听器
	View.OnClickListener clickListener = new GroupRankWinningClickListener(this);
	/**
	 * Field initializers run when the activity is constructed, so the click listener and both
	 * loader runnables already exist when onCreate attaches or starts them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_rank_winning_activity);
		//获取传递过来的团
		group = (GroupInfo)getIntent().getSerializableExtra("group");

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int interval = DensityUtil.dipToPx(this, 5.0F);
		// The width is split into four columns with five gaps of 5 dp. For example, with 1080 px
		// of width and 5 dp equal to 15 px, (1080 - 75) / 4 = 251.
		columnWidth = (dm.widthPixels - interval * 5) / 4;
		// Item height is 4/3 of the column width, but the integer division by 3 happens first. So
		// 251 gives 83 * 4 = 332 rather than 334.
		itemHeight = (columnWidth / 3) * 4;
		
		//初始化控件
		backImage = (ImageView)findViewById(R.id.group_rank_winning_back_btn);
		titleLayout = (LinearLayout)findViewById(R.id.group_rank_winning_time_btn);
		dateText = (TextView)findViewById(R.id.group_rank_winning_time_text);
		rankButton = (Button)findViewById(R.id.group_rank_winning_btn1);
		winnerButton = (Button)findViewById(R.id.group_rank_winning_btn2);
		rankTitleText = (TextView)findViewById(R.id.group_rank_winning_item_no);
		rankCountText = (TextView)findViewById(R.id.group_rank_winning_item_name);
		rankDescText = (TextView)findViewById(R.id.group_rank_winning_item_num);
		scrollView = (ScrollView)findViewById(R.id.group_rank_winning_scrollview);
		scrollTopView = (View)findViewById(R.id.group_rank_winning_focusable_view);
		rankListView = (MyListView)findViewById(R.id.group_rank_winning_listview1);
		winnerListView = (MyListView)findViewById(R.id.group_rank_winning_listview2);
		prizeListView = (MyListView)findViewById(R.id.group_rank_winning_share_listview);
		emptyText = (TextView)findViewById(R.id.group_rank_winning_more_share);

		//控制获取焦点的控件
		scrollView.requestChildFocus(scrollTopView, null);
		//设置点击监听器
		backImage.setOnClickListener(clickListener);
		// The back image, date header, both tab buttons and the empty-text view all share this
		// single listener instance.
		titleLayout.setOnClickListener(clickListener);
		rankButton.setOnClickListener(clickListener);
		winnerButton.setOnClickListener(clickListener);
		emptyText.setOnClickListener(clickListener);
		//设置默认日期
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so 1 is added for display. Month and day are not
		// zero-padded, so single-digit values stay one digit.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		todayString = String.valueOf(year) + "-" + month + "-" + day;
		dateText.setText(todayString);
		
		//初始化Handler
		handler = new GroupRankWinningHandler(this);
		//加载数据
		loadingDialog = new LoadingDialog().create(this, "");
		// Both loader threads start back to back and run at the same time, so their results can
		// come back in either order.
		loadingDialog.show();
		new Thread(loadRankRunnable).start();
		new Thread(loadWinnerRunnable).start();
		prizeListView.setOnItemClickListener(new GroupRankWinningItemClickListener(this));
	}

	//加载顶部排行数据
	Runnable loadRankRunnable = new GroupRankWinnersLoader(this);
	//加载中奖名单数据
	Runnable loadWinnerRunnable = new GroupRankCommentsLoader(this);
}
