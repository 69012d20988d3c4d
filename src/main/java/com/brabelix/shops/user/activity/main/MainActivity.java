/*
 * Runs the home screen: a bar of five tabs switches fragments in the content area. Each fragment
 * is created on first use, and later switches hide and show fragments inside one transaction per
 * switch. previousTab holds the last tab; onActivityResult may overwrite it, and onResume selects
 * it again, so coming back to this activity restores a tab. onCreate also starts location
 * listening, a version check and push setup. The back key opens a dialog instead of finishing the
 * activity.
 */
package com.brabelix.shops.user.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.baidu.push.PushUtils;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.util.UpdateManager;

/**
 * Shows five tab fragments in content. Tab indexes run 0 to 4, and selectTab sends
 * any value outside 0 to 3 to the fifth tab.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener{

	// Fragments
	private android.support.v4.app.FragmentManager fragmentManager;
	private MainController homeFragment;
	private SearchFragment discoverFragment;
	private CategoryFragment cartFragment;
	private UserCenterFragment messageFragment;
	private SettingsFragment mineFragment;

	// Tabs
	private View homeTab, discoverTab, cartTab, messageTab, mineTab;
	private ImageView homeIcon, discoverIcon, cartIcon, messageIcon, mineIcon;
	private TextView homeLabel, discoverLabel, cartLabel, messageLabel, mineLabel;

	// Currently selected tab
	private int currentTab = 0;

	MyApplication application;

	private boolean isPaused = false;

	private MapLocationListener locationListener;

	String cityName;

	int previousTab = 0;
	int pendingTab = 0;

	/**
	 * locationTask is built around this activity at construction, so it can reach package-visible
	 * fields such as cityName.
	 */
	Runnable locationTask = new UpdateLocationTask(this);

	// 隐藏所有片段（Fragment）
	private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
		// Fragments that have not been created yet are null and are skipped, so hiding works
		// before every tab has been opened.
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (discoverFragment != null) {
			transaction.hide(discoverFragment);
		}
		if (cartFragment != null) {
			transaction.hide(cartFragment);
		}
		if (messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if (mineFragment != null) {
			transaction.hide(mineFragment);
		}
	}

	/**
	 * Builds a cancelable dialog with three buttons, each listener receiving this activity.
	 * Because it is cancelable, the back key closes it without choosing any button.
	 */
	private void showExitDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog = builder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("退出", new ExitClickListener(this))
				.setNeutralButton("最小化", new MoveToBackClickListener(this))
				.setNegativeButton("取消", new NoOpClickListener(this))
				.create();
		dialog.show();
	}

	/**
	 * 选择当前选项卡
	 */
	private void selectTab(int tab) {
		// This copy is overwritten in every branch below, so when selectTab returns, previousTab
		// and currentTab both equal tab.
		previousTab = currentTab;
		currentTab = tab;
		// 选中的选项卡可以在这里改变
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch(tab) {
		// Every branch keeps the same order: reset all tabs to their idle look, hide every
		// fragment, mark this tab current, then add the fragment on first use or show the existing
		// one.
		case 0:
			previousTab = tab;
			resetTabColors();
			hideFragments(transaction);
			homeIcon.setImageResource(R.drawable.tab_home_current);
			homeLabel.setTextColor(Color.WHITE);
			if (homeFragment == null) {
				homeFragment = new MainController();
				// The tag must match the one looked up in onCreate. Otherwise a fragment restored
				// after recreation is not found and a second copy is added into content.
				transaction.add(R.id.content, homeFragment, "tab0");
			} else {
				transaction.show(homeFragment);
			}
			break;
		case 1:
			previousTab = tab;
			resetTabColors();
			hideFragments(transaction);
			// Index 1 uses the tab_category drawables and index 2 the tab_discover ones.
			// resetTabColors pairs the same base names with the same icons, so the two methods
			// must change together.
			discoverIcon.setImageResource(R.drawable.tab_category_current);
			discoverLabel.setTextColor(Color.WHITE);
			if (discoverFragment == null) {
				discoverFragment = new SearchFragment();
				transaction.add(R.id.content, discoverFragment, "tab1");
			} else {
				transaction.show(discoverFragment);
			}
			break;
		case 2:
			previousTab = tab;
			resetTabColors();
			hideFragments(transaction);
			cartIcon.setImageResource(R.drawable.tab_discover_current);
			cartLabel.setTextColor(Color.WHITE);
			if (cartFragment == null) {
				cartFragment = new CategoryFragment();
				transaction.add(R.id.content, cartFragment, "tab2");
			} else {
				transaction.show(cartFragment);
			}
			break;
		case 3:
			previousTab = tab;
			resetTabColors();
			hideFragments(transaction);
			messageIcon.setImageResource(R.drawable.tab_careful_current);
			messageLabel.setTextColor(Color.WHITE);
			if (messageFragment == null) {
				messageFragment = new UserCenterFragment();
				transaction.add(R.id.content, messageFragment, "tab3");
			} else {
				transaction.show(messageFragment);
			}
			break;
		default:
			previousTab = tab;
			resetTabColors();
			hideFragments(transaction);
			mineIcon.setImageResource(R.drawable.tab_mine_current);
			mineLabel.setTextColor(Color.WHITE);
			if (mineFragment == null) {
				mineFragment = new SettingsFragment();
				transaction.add(R.id.content, mineFragment, "tab4");
			} else {
				transaction.show(mineFragment);
			}
			break;
		}

		// The hide, add and show steps queued above take effect together with this commit.
		transaction.commit();
	}

	/**
	 * 初始化视图（View）
	 */
	private void initViews() {
		// Initialize the TabViews
		homeTab = findViewById(R.id.bar_layout0);
		discoverTab = findViewById(R.id.bar_layout1);
		cartTab = findViewById(R.id.bar_layout2);
		messageTab = findViewById(R.id.bar_layout3);
		mineTab = findViewById(R.id.bar_layout4);

		// Initialize the ImageViews
		homeIcon = (ImageView)findViewById(R.id.bar_image0);
		discoverIcon = (ImageView)findViewById(R.id.bar_image1);
		cartIcon = (ImageView)findViewById(R.id.bar_image2);
		messageIcon = (ImageView)findViewById(R.id.bar_image3);
		mineIcon = (ImageView)findViewById(R.id.bar_image4);

		// Initialize the TextView
		homeLabel = (TextView)findViewById(R.id.bar_text0);
		discoverLabel = (TextView)findViewById(R.id.bar_text1);
		cartLabel = (TextView)findViewById(R.id.bar_text2);
		messageLabel = (TextView)findViewById(R.id.bar_text3);
		mineLabel = (TextView)findViewById(R.id.bar_text4);

		homeTab.setOnClickListener(this);
		discoverTab.setOnClickListener(this);
		cartTab.setOnClickListener(this);
		messageTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
	}

	/**
	 * 复位选项卡的颜色
	 */
	private void resetTabColors() {
		// Reset ImageViews src
		homeIcon.setImageResource(R.drawable.tab_home);
		// #82858b is the idle label color; selectTab gives the chosen tab Color.WHITE.
		homeLabel.setTextColor(Color.parseColor("#82858b"));
		discoverIcon.setImageResource(R.drawable.tab_category);
		discoverLabel.setTextColor(Color.parseColor("#82858b"));
		cartIcon.setImageResource(R.drawable.tab_discover);
		cartLabel.setTextColor(Color.parseColor("#82858b"));
		messageIcon.setImageResource(R.drawable.tab_careful);
		messageLabel.setTextColor(Color.parseColor("#82858b"));
		mineIcon.setImageResource(R.drawable.tab_mine);
		mineLabel.setTextColor(Color.parseColor("#82858b"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 返回到本活动的回调函数
		if(resultCode == 0 && requestCode == 0) {
			previousTab = data.getIntExtra("prev", 0);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// 选中项卡被点击的回调函数

		switch (v.getId()) {
		// 在选项标签被点击的时，构件该标签图标状态
		case R.id.bar_layout0: {
			selectTab(0);
			break;
		}
		case R.id.bar_layout1: {
			selectTab(1);
			break;
		}
		case R.id.bar_layout2: {
			selectTab(2);
			break;
		}
		case R.id.bar_layout3: {
			selectTab(3);
			break;
		}
		case R.id.bar_layout4: {
			selectTab(4);
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 这个活动的创建回调函数

		// 调用超类的该函数
		super.onCreate(savedInstanceState);
		
		// Keeps the screen on while this window is visible.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getResources();
		getPackageName();

		// 设置窗口的软件模式
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// 将系统加载主界面
		setContentView(R.layout.activity_main);
		// Sets the enter animation for the transition into this activity.
		overridePendingTransition(R.anim.move_from_right, R.anim.move_to_left);
		
		application = (MyApplication)getApplication();

		// 初始化定位
		locationListener = new MapLocationListener(this, 1, 3, 1);
		int errorCode = com.tencent.tencentmap.lbssdk.a_2.a().a(getApplicationContext(), locationListener);
		Log.e("REQLOC2", "res: " + errorCode);
		com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);
		initViews();
		fragmentManager = getSupportFragmentManager();
		// Fragments restored from saved state are picked up again so they are reused and hidden.
		homeFragment = (MainController) fragmentManager.findFragmentByTag("tab0");
		discoverFragment = (SearchFragment) fragmentManager.findFragmentByTag("tab1");
		cartFragment = (CategoryFragment) fragmentManager.findFragmentByTag("tab2");
		messageFragment = (UserCenterFragment) fragmentManager.findFragmentByTag("tab3");
		mineFragment = (SettingsFragment) fragmentManager.findFragmentByTag("tab4");
		// Tab 0 is shown at start. onResume then calls selectTab(0) again; it now finds
		// homeFragment set and only shows it.
		selectTab(0);

		new UpdateManager(this).checkVersion();

		Log.i("------apkurl-----", DensityUtil.getUrl(0));

		// 百度推送
		if (!PushUtils.isBound(getApplicationContext())){
			com.baidu.a.a.c.a(getApplicationContext(), 0, PushUtils.getMetaDataValue(
					this, "api_key"));
			com.baidu.a.a.c.a(getApplicationContext());

		}

		com.baidu.a.a.c.a(getApplicationContext(), 0, PushUtils.getMetaDataValue(
				this, "api_key"));
	}

	@Override
	protected void onDestroy() {
		// 这个活动的销毁回调函数

		// 调用超类的该函数
		super.onDestroy();
		com.tencent.tencentmap.lbssdk.a_2.a().b();
		Log.e("removeLocationUpdate2", "--onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当按键按下时的回调函数
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// 当返回被按下时，执行退出过程
			showExitDialog("退出", "您确定退出微小二吗？");
			return true;
		}
		// 调用超类的该函数
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// 活动暂停时被回调的函数

		// 调用超类的该函数
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 当活动恢复时被回调的函数

		// 选择上一个选项卡
		selectTab(previousTab);

		// 调用超类中的该函数
		super.onResume();
	}

}
