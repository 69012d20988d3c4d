/*
 * Group-buy ranking screen. It reads the GroupInfo extra "group" and binds two tab buttons, three
 * summary texts and two MyListView lists inside a ScrollView. It then shows a progress dialog and
 * starts GroupRankTopLoader on a new thread. rankItems and memberItems start empty and, like the
 * adapters and handler, are package-visible so the listener, loader and GroupRankHandler built
 * around this activity can reach them. All five tappable views share one GroupRankClickListener.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.RankingAdapter;
import com.brabelix.shops.user.adapter.UserListAdapter;
import com.brabelix.shops.user.model.GroupInfo;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购排行榜页面
 */
public class GroupRankActivity extends Activity {

	/** 返回 */
	private ImageView backButton;
	/** 商品名 */
	private TextView titleText;
	/** 排行 */
	Button rankTabButton;
	/** 参团成员 */
	Button memberTabButton;
	TextView rankCountText;
	TextView memberCountText;
	TextView timeText;
	/** 滚动视图 */
	private ScrollView scrollView;
	/** 锚点 */
	private View anchorView;
	/** 团购排行列表 */
	MyListView rankList;
	/** 团员列表 */
	MyListView memberList;
	/** 查看更多 */
	private TextView moreButton;
	
	/** 排行榜适配器 */
	RankingAdapter rankAdapter;
	/** 团员适配器 */
	UserListAdapter memberAdapter;
	/** 进度条 */
	Dialog progressDialog;
	/** 消息处理器 */
	Handler handler;
	/** 排名数据 */
	List rankItems = new ArrayList();
	/** 团员数据 */
	List memberItems = new ArrayList();
	/** 点击监听器 */
	View.OnClickListener clickListener = new GroupRankClickListener(this);
	/** 加载排行榜任务 */
	Runnable loadTask = new GroupRankTopLoader(this);
	/** 团购活动数据 */
	GroupInfo groupBuy;
	
	/**
	 * onCreate
	 */
	@Override  
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.group_rank_activity);  
        
        Intent intent = getIntent();
        // groupBuy is null if the extra is missing; onCreate itself never dereferences it.
        groupBuy = (GroupInfo)intent.getSerializableExtra("group");
        
        backButton = (ImageView)findViewById(R.id.group_rank_back_btn);
        titleText = (TextView)findViewById(R.id.group_rank_winning_numbers);
        rankTabButton = (Button)findViewById(R.id.group_rank_btn1);
        memberTabButton = (Button)findViewById(R.id.group_rank_btn2);
        rankCountText = (TextView)findViewById(R.id.group_rank_item_no);
        memberCountText = (TextView)findViewById(R.id.group_rank_item_name);
        timeText = (TextView)findViewById(R.id.group_rank_item_num);
        scrollView = (ScrollView)findViewById(R.id.group_rank_scrollview);
        anchorView = findViewById(R.id.group_rank_focusable_view);
        rankList = (MyListView)findViewById(R.id.group_rank_listview1);
        memberList = (MyListView)findViewById(R.id.group_rank_listview2);
        moreButton = (TextView)findViewById(R.id.group_rank_to_winning_numbers);
        
        //滚动到锚点
        scrollView.requestChildFocus(anchorView, null);
        
        backButton.setOnClickListener(clickListener);
        titleText.setOnClickListener(clickListener);
        rankTabButton.setOnClickListener(clickListener);
        memberTabButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        
        // Assigned before the loader thread starts, so it is already set when the worker begins.
        handler = new GroupRankHandler(this);
        
        //显示进度条
        progressDialog = new LoadingDialog().createDialog(this, "");
        progressDialog.show();
        // Each onCreate, including one after the activity is recreated, shows another dialog and
        // starts another load.
        new Thread(loadTask).start(); 
    } 
}
