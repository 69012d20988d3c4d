/*
 * Pull-to-refresh callbacks for the comment list; each one sets activity.pageNo and starts the
 * matching task on a new thread.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class CommentListRefreshListener implements PullRefreshListener{
	
	final CommodityCommentListActivity activity;
	
	CommentListRefreshListener(CommodityCommentListActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh() {
		// pageNo is written before the thread starts because the task reads it when it builds its
		// request.
		activity.pageNo = 1;
		new Thread(activity.refreshTask).start();
	}

	@Override
	public void onLoadMore() {
		activity.pageNo=activity.pageNo+1;
		new Thread(activity.loadMoreTask).start();
	}

}
