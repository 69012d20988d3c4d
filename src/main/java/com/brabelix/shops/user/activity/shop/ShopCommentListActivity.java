/*
 * Shows one shop's comments in a pull-to-refresh list. onCreate reads the shop id from the intent
 * and turns on both pull-down refresh and pull-up loading. It then shows a loading dialog and
 * starts initLoader on a new thread. CommentListHandler, CommentPageListener and the three
 * runnables are each built with this activity as their argument.
 */
package com.brabelix.shops.user.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.LevelAdapter;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentListActivity extends Activity {
	PullListView listView;
	
	Handler handler;
	
	LevelAdapter adapter;
	Dialog progressDialog;
	
	/**
	 * -1 marks a missing "shop_id" extra, and onCreate uses the same default.
	 */
	int shopId = -1;
	List comments = new ArrayList();
	List newComments = new ArrayList();
	
	private ImageView backButton;
	
	/**
	 * Page counter that starts at 1 for the first page, not at 0.
	 */
	int pageNo = 1;
	
	Runnable initLoader = new ShopCommentInitLoader(this);
	Runnable refreshTask = new ShopCommentRefreshLoader(this);
	Runnable loadMoreTask = new ShopCommentMoreLoader(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.comment_list_activity);
		
		shopId = getIntent().getIntExtra("shop_id", -1);
		
        backButton = (ImageView) findViewById(R.id.back_comment_list_btn);
        listView = (PullListView) findViewById(R.id.commentListView);
        
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        
        backButton.setOnClickListener(new BackClickListener2(this));
        
        handler = new CommentListHandler(this);
        progressDialog = new LoadingDialog().createLoadingDialog(this, "");
        // The dialog is shown before the loader thread starts, so it is already on screen while
        // initLoader runs.
        progressDialog.show();
        new Thread(initLoader).start();
        
        listView.setOnListViewListener(new CommentPageListener(this));
	}
}
