/*
 * Lists promoted products for one shop in a pull-to-refresh list. The shop id comes from the
 * intent. A loading dialog is shown and PromoProductLoader runs on a worker thread, while paging
 * state (pageNo, hasMore) and two product lists stay in package-visible fields shared with the
 * loader, handler and listeners in this package.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.GoodsAdapter2;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销商品列表界面
 */
public class PromoProductListActivity extends Activity {
	
	PullListView listView;
	
	GoodsAdapter2 adapter;

	private ImageView backButton;
	
	Handler handler; // 处理器
	
	Dialog progressDialog; // 进度对话框
	
	/**
	 * Stays -1 when the intent carries no "shop_id" extra.
	 */
	int shopId = -1;
	
	/**
	 * The page counter starts at 1 for the first load triggered in onCreate.
	 */
	int pageNo = 1;
	
	boolean hasMore = true;
	
	List products = new ArrayList<>();
	
	List loadedProducts = new ArrayList<>();
	
	Runnable loader = new PromoProductLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo_product_list_activity);

		shopId = getIntent().getIntExtra("shop_id", -1);

		backButton = (ImageView)findViewById(R.id.promo_product_back_list_btn);
		listView = (PullListView)findViewById(R.id.promo_product_productListView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // 设置progressbar正在加载的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        backButton.setOnClickListener(new ListBackClickListener(this));

		// 处理器
		handler = new PromoListHandler(this);
		
		// 创建一个进度对话框
		LoadingDialog dialog = new LoadingDialog();
		progressDialog = dialog.createDialog(this, "");
		// The dialog is shown before the loader thread starts, so it is already visible when
		// results begin to arrive.
		progressDialog.show();
		
		// 加载商品
		new Thread(loader).start();
		
		// The list listeners are attached after the first load has started; the first load does
		// not depend on them.
		listView.setOnListViewListener(new PromoListLoadListener(this));
		listView.setOnItemClickListener(new ProductItemClickListener(this));
	}
}
