/*
 * Starts background loads for pull gestures on the result list. Load-more raises pageNo by one and
 * refresh resets it to 1. Each then starts one task, plus a second only when flag is 0. pageNo is
 * set before the threads start, so they request the new page.
 */
package com.brabelix.shops.user.activity.main;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class SubAreaResultRefreshListener implements PullRefreshListener
{
	final SubAreaResultActivity activity;

	SubAreaResultRefreshListener (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	@Override
	public void onLoadMore ()
	{
		this.activity.pageNo = (1 + this.activity.pageNo);
		new Thread(this.activity.loadCommentsTask).start();
		if (this.activity.flag == 0)
			new Thread(this.activity.loadMoreCommentsTask).start();
	}

	@Override
	public void onRefresh ()
	{
		this.activity.pageNo = 1;
		new Thread(this.activity.refreshTask).start();
		if (this.activity.flag == 0)
			new Thread(this.activity.loadMoreShopsTask).start();
	}
}
