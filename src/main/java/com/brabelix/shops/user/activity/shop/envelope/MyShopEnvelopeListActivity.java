/*
 * Lists the current user's shop envelopes with pull-to-refresh and load-more. onCreate binds the
 * list and two action layouts, sends clicks to one MyShopEnvelopeListClickListener and list
 * gestures to a MyShopEnvelopeListListener. It takes the shop from the "shop" extra and the user
 * from the application, then always starts loadRunnable on a new thread behind a loading dialog.
 * Results come back through a MyShopEnvelopeHandler.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopEnvelopeListActivity extends Activity
{
	private ImageView backButton;
	PullListView envelopeListView;
	private LinearLayout addEnvelopeLayout,historyLayout;
	Shop shop;
	User user;
	private MyApplication app;
	Intent intent;
	Dialog progressDialog;
	Handler handler;
	List envelopes=new ArrayList();
	List pendingEnvelopes=new ArrayList();
	MyShopEnvelopeAdapter envelopeHandler;
	/**
	 * Paging state starts at page 1 with loading false and both counters at 0; the listener and
	 * runnables that change it are separate classes.
	 */
	int page=1;
	boolean loading=false;
	int refreshCount=0;
	int loadCount=0;
	View.OnClickListener clickListener=new MyShopEnvelopeListClickListener(this);
	Runnable loadRunnable=new MyShopEnvelopeLoader(this);
	Runnable refreshRunnable=new MyShopEnvelopeRefresher(this);
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shop_envelope_list_activity);
		backButton=(ImageView) findViewById(R.id.mshop_add_envelope_back_btn);
		envelopeListView=(PullListView) findViewById(R.id.myshopEnvelopeList);
		addEnvelopeLayout=(LinearLayout) findViewById(R.id.myShop_envelope_list_add);
		historyLayout=(LinearLayout)findViewById(R.id.myShop_envelope_list_shop_info);

		envelopeListView.setPullRefreshEnable(true);
		envelopeListView.setPullLoadEnable(true);
		// Header and footer use the progress_bar drawable rather than the circular one used on the
		// daily-offers screen.
		envelopeListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_bar));
		envelopeListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_bar));
		
		app=(MyApplication) getApplication();
		intent=this.getIntent();
		user=app.getCurrentUser();
		shop=(Shop) intent.getSerializableExtra("shop");
		
		addEnvelopeLayout.setOnClickListener(clickListener);
		historyLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		envelopeListView.setOnListViewListener(new MyShopEnvelopeListListener(this));
		
		// handler is assigned before the thread starts, so it already exists when the loader runs.
		// Unlike the envelope detail screen, the first load here does not depend on any extra.
		handler=new MyShopEnvelopeHandler(this);
		progressDialog=new LoadingDialog().create(this,"");
		progressDialog.show();
		new Thread(loadRunnable).start();
	}
}
