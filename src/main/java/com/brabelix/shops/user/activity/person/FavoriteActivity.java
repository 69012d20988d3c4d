/*
 * Shows the user's favorites in two pull-to-refresh lists, one for commodities and one for shops,
 * with one tab view for each. Each list has its own data lists, page number and has-more flag, and
 * nothing is shared between them. onCreate turns on pull refresh and load-more for both lists,
 * reads the user, shows a loading dialog and starts only loadGoodsTask. The shop loader is built
 * but not started here.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.adapter.ShopItemAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

//收藏夹
public class FavoriteActivity extends Activity {

	private ImageView backImage;	//返回
	//按钮
	TextView goodsTab;
	TextView shopTab;
	//列表
	PullListView goodsListView;
	PullListView shopListView;
	ShopItemAdapter goodsAdapter;
	ProductAdapter shopAdapter;
	
	Dialog loadingDialog;
	Handler handler;

	/**
	 * Each tab has its own pair of lists, and neither pair is used for the other tab.
	 */
	List goodsList = new ArrayList();
	List shopList = new ArrayList();
	
	List goodsPageList = new ArrayList();
	List shopPageList = new ArrayList();
	
	/**
	 * Both flags start true and both page numbers start at 1 before any load has run.
	 */
	boolean goodsHasMore = true;
	boolean shopHasMore = true;
	
	int goodsPage = 1;
	int shopPage = 1;
	
	private MyApplication app = null;
	/**
	 * Stays -1 when no user is logged in.
	 */
	int userId = -1;
	String token = null;
	
	/**
	 * One listener object is shared by the back image and both tabs; onClick receives the clicked
	 * view as its argument.
	 */
	View.OnClickListener clickListener = new FavoriteTabListener( this );
	
	Runnable loadGoodsTask = new FavoriteCommodityLoader( this );
	Runnable loadShopTask = new FavoriteShopLoader( this );

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.favorite_activity );
		
		backImage = (ImageView) findViewById( R.id.favorite_activity_back_btn );
		goodsTab = (TextView) findViewById( R.id.favorite_activity_commodity_btn );
		shopTab = (TextView) findViewById( R.id.favorite_activity_shop_btn );
		goodsListView = (PullListView) findViewById( R.id.favorite_activity_commodity_listView );
		shopListView = (PullListView) findViewById( R.id.favorite_activity_shop_listView );
		
		// 加载更多
		goodsListView.setPullRefreshEnable( true );
		goodsListView.setPullLoadEnable( true );
		goodsListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		goodsListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		// 加载更多
		shopListView.setPullRefreshEnable( true );
		shopListView.setPullLoadEnable( true );
		shopListView.getHeaderView().setHeaderProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );
		shopListView.getFooterView().setFooterProgressBarDrawable( this.getResources().getDrawable( R.drawable.progress_circular ) );

		app = (MyApplication) getApplication();
		User user = app.getCurrentUser();
		if ( user != null ) {
			userId = user.getId();
			token = user.getPassword();
		}
		
		handler = new FavoriteHandler( this );

		backImage.setOnClickListener( clickListener );
		goodsTab.setOnClickListener( clickListener );
		shopTab.setOnClickListener( clickListener );
		
		// Only the commodity tab is loaded at start, and the dialog is shown before that thread
		// starts.
		loadingDialog = new LoadingDialog().create( this, "" );
		loadingDialog.show();
		new Thread(loadGoodsTask).start();

		// Each list gets its own paging and item-click listener, attached after the load thread
		// has started.
		goodsListView.setOnListViewListener( new FavoriteCommodityPageListener(this) );
		shopListView.setOnListViewListener( new FavoriteShopPageListener(this) );
		goodsListView.setOnItemClickListener( new FavoriteCommodityClickListener(this) );
		shopListView.setOnItemClickListener( new FavoriteShopClickListener(this) );
	}
}
