/*
 * Lists a shop's promotional commodities in a pull-to-refresh list. onCreate reads shop_id, wires
 * the back, pull and item listeners and creates handler. It then shows a loading dialog and runs
 * loadTask on a background thread. onActivityResult repeats that same load, and showConfirmDialog
 * offers a confirm or cancel choice handled by two listeners.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Commodity;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * class name：促销商品页面
 */
public class PromoCommodityListActivity extends Activity {
	private ImageView backButton;
	PullListView listView;
	Handler handler;
	PromoCommodityAdapter adapter;
	Dialog loadingDialog;
	Dialog refreshDialog;
	Commodity commodity;
	/**
	 * PromoCommodityLoader replaces this list's contents on the handler's thread after each
	 * successful load.
	 */
	List promoCommodities = new ArrayList();
	List promoList = new ArrayList();
	int pageNo = 1;
	int shopId = -1;

	int sortType = 0;
	int statusFilter = 0;

	Runnable loadTask = new PromoCommodityLoader(this);
	Runnable refreshTask = new PromoListRefresher(this);
	Runnable loadMoreTask = new PromoListLoadMore(this);

	final void showConfirmDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message).setCancelable(true)
				.setPositiveButton("确定", new PromoListConfirmListener(this))
				.setNegativeButton("取消", new PromoListCancelListener(this));
		AlertDialog deleteDialog = builder.create();
		deleteDialog.show();
	}

	/**
	 * onActivityResult(This method is Activity callback method.)
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reloads only when requestCode and resultCode are both 5 and a result intent came back;
		// any other result, including one with no data, leaves the list as it is.
		if ((requestCode == 5) && (resultCode == 5) && (data != null)) {
			// Each reload creates and stores a new dialog, replacing the one from onCreate.
			loadingDialog = new LoadingDialog().create(this, "");
			loadingDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * onCreate(This method is Activity callback method.)
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo_commodity_list_activity);
		Intent intent = getIntent();
		// shop_id defaults to 0 here, not the field's initial -1, so an absent extra makes the
		// loader request shop 0.
		shopId = intent.getIntExtra("shop_id", 0);
		this.backButton = (ImageView) findViewById(R.id.back_promo_commodity_list_btn);
		this.listView = (PullListView) findViewById(R.id.promoCommodityListView);
		// 设置下拉刷新和上拉加载更多功能
		this.listView.setPullRefreshEnable(true);
		this.listView.setPullLoadEnable(true);
		// 设置刷新时动画的颜色
		this.listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		this.listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		this.backButton.setOnClickListener(new PromoListBackListener(this));
		this.listView.setOnListViewListener(new PromoListPullListener(this));
		this.listView.setOnItemClickListener(new PromoListItemClickListener(this));
		handler = new PromoListHandler(this);
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		new Thread(loadTask).start();
	}
}
