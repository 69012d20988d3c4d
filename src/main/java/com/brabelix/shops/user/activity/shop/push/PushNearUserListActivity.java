/*
 * Lists nearby users the shop can push to and lets some be selected within the shop's integral
 * balance. onCreate reads shop_id and the integral string from the launching intent, shows a
 * loading dialog, and starts loadUsersTask on a new thread. NearUserHandler, the refresh listener
 * and the item listener act on the shared lists nearUsers, loadedUsers and selectedUsers.
 * NearUserClickListener handles confirmation by comparing selectedUsers with integral.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.GoodsAdapter;
import com.brabelix.shops.user.util.NumberFormatUtil;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示附近可以推送的用户
 *
 */
public class PushNearUserListActivity extends Activity {

	private ImageView backButton;
	// 确定
	TextView confirmButton;
	private TextView integralText;
	// 用户列表
	PullListView userListView;

	GoodsAdapter nearUserAdapter;

	Dialog progressDialog;

	Handler handler;

	Intent intent;

	int shopId = -1;
	int nearDistance = 3000;
	// 获取到所有附近用户
	List nearUsers = new ArrayList();
	// 加载的附近用户
	List loadedUsers = new ArrayList();

	int pageNo = 1; // 加载第一页
	int integral = 0; // 当前用户可以使用的积分数目

	List selectedUsers = new ArrayList(); // 选中的用户列表

	View.OnClickListener clickListener = new NearUserClickListener(this);

	// 加载用户信息
	Runnable loadUsersTask = new CurrentPageLoader(this);

	Runnable refreshTask = new FirstPageLoader(this);
	Runnable loadMoreTask = new NextPageLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_near_user_list_activity);
		backButton = (ImageView) findViewById(R.id.push_nearUser_back_btn);
		confirmButton = (TextView) findViewById(R.id.push_nearUser_submit);
		integralText = (TextView) findViewById(R.id.push_nearUser_myIntegral);
		userListView = (PullListView) findViewById(R.id.push_nearUserListView);
		userListView.setPullRefreshEnable(true);
		userListView.setPullLoadEnable(true);
		userListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		userListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		intent = getIntent();
		shopId = intent.getIntExtra("shop_id", -1);
		String integralStr = intent.getStringExtra("shop_integral");
		// With no shop_integral extra, integral stays 0 and the label keeps its layout text.
		if (integralStr != null) {
			// A blank string is replaced by a fixed string before formatting, so it goes through
			// the same parsing path as a real value.
			if (integralStr.trim().equals("")) {
				integralStr = "MA==";
			}
			// Any exception from formatting or parsing resets integral to 0 and shows a toast, and
			// the screen stays open.
			try {
				integral = Integer.parseInt(NumberFormatUtil.format(integralStr));
			} catch (Exception e) {
				e.printStackTrace();
				integral = 0;
				Toast.makeText(PushNearUserListActivity.this, "积分刷新失败", Toast.LENGTH_LONG).show();
			}
			integralText.setText(new StringBuilder(String.valueOf(integral)).toString());
			// A negative balance is still shown and kept, and it only triggers a warning. Because
			// selectedUsers.size() is never negative, every non-empty selection is then refused on
			// confirm.
			if (integral < 0) {
				Toast.makeText(PushNearUserListActivity.this, "积分不足,请及时充值", Toast.LENGTH_LONG).show();
			}
		}
		progressDialog = new LoadingDialog().createDialog(this, "");
		progressDialog.show();
		handler = new NearUserHandler(this);
		new Thread(loadUsersTask).start();
		backButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		userListView.setOnListViewListener(new NearUserRefreshListener(this));
		userListView.setOnItemClickListener(new UserSelectListener(this));
	}

}
