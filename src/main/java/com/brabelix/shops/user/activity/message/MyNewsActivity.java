/*
 * Shows locally stored push messages in three pull-to-refresh lists, one per tab; only the first
 * list is visible at start. onCreate opens a writable database, wraps it in a MessageDao, and
 * loads page one of the first tab's types into newsItems behind newsAdapter. The page numbers,
 * item lists, adapters and currentTab are package-visible fields shared with the listener classes
 * wired up here, which handle tab switches, refreshes and item clicks. A context-menu item with id
 * 3 deletes the long-pressed message from both the database and the current tab's list. onDestroy
 * closes the database.
 */
package com.brabelix.shops.user.activity.message;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.MessageAdapter;
import com.brabelix.shops.user.util.view.PullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息界面（推送过来的）。
 */
public class MyNewsActivity extends Activity {

	// UI
	private ImageView backIcon, clearIcon;
	TextView tabNews, tabSystem,tabShop;
	PullListView newsList,systemList,shopList;
	private TextView clearText;

	// 数据容器 集
	List newsItems = new ArrayList<Bundle>();
	List systemItems = new ArrayList<Bundle>();
	List shopItems = new ArrayList<Bundle>();
	/**
	 * Holds the page most recently returned by the DAO before it is copied into a tab's list.
	 */
	List loadedItems = new ArrayList<Bundle>();

	// 页号
	int newsPage = 1;
	int	systemPage = 1;
	int shopPage = 1;

	// 分页标识
	boolean newsLoading = false;
	boolean systemLoading = false;
	boolean shopLoading = false;

	int pageSize = 3;
	// 当前标签，默认是资讯
	int currentTab = 1;

	MessageAdapter newsAdapter ;
	MessageAdapter systemAdapter ;
	MessageAdapter shopAdapter;
	/**
	 * Quoted, comma-separated list of types passed straight into the DAO's IN clause.
	 */
	String typeFilter;

	private MessageDbHelper dbHelper;
	private SQLiteDatabase database;
	private MessageDao dao;

	// 删除ListView中的数据
	View.OnCreateContextMenuListener contextMenuListener = new MyNewsContextMenuListener(this);

	View.OnClickListener clickListener = new MyNewsTabClickListener(this);

	// 查询语句
    final List queryByTypes(int currentPage, String types) {
        // Returns at most ten messages for the given page, and an empty list once the page is past
        // the last row.
        return dao.queryMessagesByTypes(currentPage, types);
    }

	final List queryByType(int currentPage, String type) {
		return dao.queryMessagesByType(currentPage, type);
	}

	// 选项将要显示
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// 获取当前被选中的item信息
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		// 删除数据
		case 3:

			// currentTab picks which list and adapter lose the row. 1, 2 and 3 match the three
			// tabs; any other value deletes nothing.
			if (currentTab==1){
				Log.i("========删除=========","执行=======");
				// Menu positions are one ahead of item indexes, so a long-press at position 1
				// removes item 0. The id is read before the removal because the Bundle leaves the
				// list afterwards.
				int newsId = ((Bundle) newsItems.get(info.position - 1)).getInt("id");
				// The row is removed from the database first, then from memory, and the adapter is
				// told last so the list redraws without it.
				dao.deleteMessage(newsId);
				// 数据集中删除
				newsItems.remove(info.position - 1);
				// 通知ListView数据变化了，刷新数据。
				newsAdapter.notifyDataSetChanged();

			 }else if(currentTab==2) {
				 int id=    ((Bundle) systemItems.get(info.position - 1)).getInt("id");
				 // 仅在本地数据删除，不对服务器进行操作
				 dao.deleteMessage(id);
				 // 数据集中删除
				 systemItems.remove(info.position - 1);
				 // 通知ListView数据变化了，刷新数据。
				 systemAdapter.notifyDataSetChanged();

			 }else if(currentTab==3){

				 int shopId=    ((Bundle) shopItems.get(info.position - 1)).getInt("id");
				 dao.deleteMessage(shopId);
				 // 数据集中删除
				 shopItems.remove(info.position - 1);
				 // 通知ListView数据变化了，刷新数据。
				 shopAdapter.notifyDataSetChanged();
			 }
			break;
		default:
			break;
		}

		// The superclass result is returned even after this method has handled a deletion.
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_news_activity);
		// 返回，清空
		backIcon = (ImageView) findViewById(R.id.my_news_back_btn);
		clearIcon = (ImageView) findViewById(R.id.my_news_setting);
		// 资讯，系统，组团游
		tabNews = (TextView) findViewById(R.id.local_news_btn);
		tabSystem = (TextView) findViewById(R.id.system_news_btn);
		tabShop= (TextView) findViewById(R.id.user_news_btn);
		// 列表 自定义资讯，系统，组团游
		newsList = (PullListView) findViewById(R.id.my_news_list);
		systemList = (PullListView) findViewById(R.id.my_news_list_system);
		shopList= (PullListView) findViewById(R.id.my_news_list_user);
		// 清空按钮
		clearText = (TextView) findViewById(R.id.my_news_setting_tag_btn);
		// 先隐藏 另外两个列表
		systemList.setVisibility(View.GONE);
		shopList.setVisibility(View.GONE);
		// 三个按钮监听器 返回，清空，三个tab
		backIcon.setOnClickListener(clickListener);
		clearIcon.setOnClickListener(clickListener);
		tabNews.setOnClickListener(clickListener);
		tabSystem.setOnClickListener(clickListener);
		tabShop.setOnClickListener(clickListener);
		clearText.setOnClickListener(clickListener);
		// 本地数据库DBHelper
		dbHelper = new MessageDbHelper(this);
		// The database stays open for the activity's lifetime, and every DAO call uses it until
		// onDestroy closes it.
		database = dbHelper.getWritableDatabase();
		dao = new MessageDao(database);

		// 设置　允许下拉刷新
		newsList.setPullRefreshEnable(true);
		newsList.setPullLoadEnable(true);
		systemList.setPullRefreshEnable(true);
		systemList.setPullLoadEnable(true);
		shopList.setPullRefreshEnable(true);
		shopList.setPullLoadEnable(true);

		// 改变Header和Footer样式
		newsList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		newsList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		systemList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		systemList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		shopList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		shopList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));


		// 查询第一页
		typeFilter = "'activity','news','shops','promo','shop','envelope'";
		// Loads page one for the first tab. An empty result only shows a toast; the adapter is
		// still attached to the empty list.
		loadedItems = queryByTypes(newsPage, typeFilter);
		if(loadedItems.size()<=0){
			Toast.makeText(MyNewsActivity.this, "暂无此类消息", Toast.LENGTH_SHORT).show();
		}
		newsItems.addAll(loadedItems);
		// The adapter receives newsItems itself, so later additions or removals on that list
		// appear once notifyDataSetChanged is called.
		newsAdapter=new MessageAdapter(MyNewsActivity.this, newsItems);
		// 适配器　设置数据集
		newsList.setAdapter(newsAdapter);
		newsList.setVisibility(View.VISIBLE);
		shopLoading = true;
		// Tab 1 is active at start, matching the only visible list.
		currentTab = 1;
		//为这个ListView注册Context Menu 
		newsList.setOnCreateContextMenuListener(this.contextMenuListener);
		// 资讯下拉事件监听器
		newsList.setOnListViewListener(new MyNewsRefreshListener(this));
		// 系统下拉事件监听器
		systemList.setOnListViewListener(new SystemNewsRefreshListener(this));
		// 组团下拉监听器
		shopList.setOnListViewListener(new UserNewsRefreshListener(this));
		// 资讯列表子项点击监听器
		newsList.setOnItemClickListener(new NewsItemClickListener(this));
		// 系统列表子项点击监听器
		systemList.setOnItemClickListener(new SystemItemClickListener(this));

	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}
	
}
