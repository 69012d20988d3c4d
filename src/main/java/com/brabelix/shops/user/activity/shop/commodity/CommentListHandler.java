/*
 * Runs on the thread whose looper it was created on and applies what the comment tasks leave in
 * activity.evaluations, with each data branch moving that buffer into activity.comments, clearing
 * it and updating the list view. Message 384 only stops the refresh and load-more indicators; 386
 * replaces the comments, 387 appends to them, and 385 appends and installs a fresh adapter.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.RatingListAdapter;

class CommentListHandler extends Handler{
	
	final CommodityCommentListActivity activity;
	
	CommentListHandler(CommodityCommentListActivity activity){
		this.activity=activity;
	}
	
	@Override 
	public void handleMessage(Message msg) 
	{ 
		activity.loadingDialog.dismiss();
		if(msg.what==384){ 
			activity.loadingDialog.dismiss();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
		} else if(msg.what==385){ 
			activity.loadingDialog.dismiss();
			activity.comments.addAll(activity.evaluations);
			activity.evaluations.clear();

			activity.adapter=new RatingListAdapter(activity,activity.comments);
			activity.listView.setAdapter(activity.adapter);
			
		} else if(msg.what==386){ 
			// An empty comments list gets a new RatingListAdapter, while a non-empty one keeps its
			// adapter and only notifies it.
			if(activity.comments.size()==0){
				activity.comments.clear();
				activity.comments.addAll(activity.evaluations);
				activity.evaluations.clear();
				activity.adapter=new RatingListAdapter(activity,activity.comments);
				activity.listView.setAdapter(activity.adapter);
			} else{
				activity.comments.clear();
				activity.comments.addAll(activity.evaluations);
				activity.evaluations.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.listView.stopRefresh();
		} else if(msg.what==387){ 
			// Example: 10 shown comments plus 10 buffered evaluations gives 20 rows and an empty
			// buffer.
			if(activity.comments.size()==0){
				activity.comments.addAll(activity.evaluations);
				activity.evaluations.clear();
				activity.adapter=new RatingListAdapter(activity,activity.comments);
				activity.listView.setAdapter(activity.adapter);
			} else{
				activity.comments.addAll(activity.evaluations);
				activity.evaluations.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.listView.stopLoadMore();
		} 
	}
	
}
