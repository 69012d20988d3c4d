/*
 * Collects the loader replies on the handler's thread and merges them into the activity's
 * shopList. Three activity counters pair the replies of one round: shopCount for the first load
 * (273/274 and 279/280), productCount for a refresh (275/276 and 281/288) and commentCount for a
 * load-more (277/278 and 289/290). A success appends its staging list, productList or commentList,
 * to shopList and then clears it. The UI step runs when the round is complete and resets its
 * counter to 0.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.ProductAdapter;

class ResultHandler2 extends Handler
{
	final SubAreaResultActivity activity;

	/**
	 * True when a refresh round's first reply (276 or 288 at count 1) was a failure. A success
	 * arriving second then still clears the old page before appending. Any success at count 1
	 * resets it to false.
	 */
	private boolean refreshFailedFirst;

	ResultHandler2 (SubAreaResultActivity subAreaResultActivity)
	{
		this.activity = subAreaResultActivity;
	}

	public void handleMessage (Message msg)
	{
		// With flag 1 only one loader runs, so its first reply finishes the action. With flag 0
		// the list updates once the second reply arrives, in either order.
		if (msg.what == 273)
		{
			// Example with flag 0: 279 arrives first, so shopCount becomes 1 and the DianpingApi
			// entries are only appended. Then 273 makes it 2, appends the shops, dismisses
			// loadingDialog, binds a new ProductAdapter and resets the counter to 0. If 274
			// arrives first instead, it only counts to 1, and 279 at 2 shows the list.
			this.activity.shopCount = (1 + this.activity.shopCount);
			if (this.activity.shopCount == 1)
			{
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				if (this.activity.flag == 1)
				{
					this.activity.loadingDialog.dismiss();
					this.activity.resultAdapter = new ProductAdapter(this.activity, this.activity.shopList);
					this.activity.resultListView.setAdapter(this.activity.resultAdapter);
					this.activity.shopCount = 0;
				}
			}
			else if (this.activity.shopCount == 2)
			{
				this.activity.loadingDialog.dismiss();
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				this.activity.resultAdapter = new ProductAdapter(this.activity, this.activity.shopList);
				this.activity.resultListView.setAdapter(this.activity.resultAdapter);
				this.activity.shopCount = 0;
			}
		}
		else if (msg.what == 274)
		{
			this.activity.shopCount = (1 + this.activity.shopCount);
			// A failure adds nothing but still counts toward the pair, so two failures show
			// whatever shopList already holds.
			if (this.activity.shopCount == 2 || this.activity.flag == 1)
			{
				this.activity.loadingDialog.dismiss();
				this.activity.resultAdapter = new ProductAdapter(this.activity, this.activity.shopList);
				this.activity.resultListView.setAdapter(this.activity.resultAdapter);
				this.activity.shopCount = 0;
			}
		}
		else if (msg.what == 279)
		{
			this.activity.shopCount = (1 + this.activity.shopCount);
			if (this.activity.shopCount == 1)
			{
				// A DianpingApi reply at count 1 only stages its entries into shopList and waits
				// for the shop reply to show the list.
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
			}
			else if (this.activity.shopCount == 2)
			{
				this.activity.loadingDialog.dismiss();
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
				this.activity.resultAdapter = new ProductAdapter(this.activity, this.activity.shopList);
				this.activity.resultListView.setAdapter(this.activity.resultAdapter);
				this.activity.shopCount = 0;
			}
		}
		else if (msg.what == 280)
		{
			this.activity.shopCount = (1 + this.activity.shopCount);
			if (this.activity.shopCount == 2)
			{
				this.activity.loadingDialog.dismiss();
				this.activity.resultAdapter = new ProductAdapter(this.activity, this.activity.shopList);
				this.activity.resultListView.setAdapter(this.activity.resultAdapter);
				this.activity.shopCount = 0;
			}
		}
		else if (msg.what == 275)
		{
			this.activity.productCount = (1 + this.activity.productCount);
			if (this.activity.productCount == 1)
			{
				// Refresh replaces the list. A success counted as 1 clears shopList first, and a
				// success counted as 2 appends to it unless the first reply was a failure.
				this.refreshFailedFirst = false;
				this.activity.shopList.clear();
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				if (this.activity.flag == 1)
				{
					this.activity.resultAdapter.notifyDataSetChanged();
					this.activity.resultListView.stopRefresh();
					this.activity.productCount = 0;
				}
			}
			else if (this.activity.productCount == 2)
			{
				if (this.refreshFailedFirst)
				{
					this.activity.shopList.clear();
				}
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopRefresh();
				this.activity.productCount = 0;
			}
		}
		else if (msg.what == 276)
		{
			this.activity.productCount = (1 + this.activity.productCount);
			// Example: 276 arrives first and sets this to true, so 281 at count 2 clears shopList
			// before appending and the old page is dropped. If 281 came first, it has already
			// cleared and refilled shopList, and 276 at count 2 only resets this flag and
			// notifies.
			this.refreshFailedFirst = (this.activity.productCount == 1);
			if (this.activity.productCount == 2 || this.activity.flag == 1)
			{
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopRefresh();
				this.activity.productCount = 0;
			}
		}
		else if (msg.what == 281)
		{
			this.activity.productCount = (1 + this.activity.productCount);
			if (this.activity.productCount == 1)
			{
				this.refreshFailedFirst = false;
				this.activity.shopList.clear();
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
			}
			else if (this.activity.productCount == 2)
			{
				if (this.refreshFailedFirst)
				{
					this.activity.shopList.clear();
				}
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopRefresh();
				this.activity.productCount = 0;
			}
		}
		else if (msg.what == 288)
		{
			this.activity.productCount = (1 + this.activity.productCount);
			this.refreshFailedFirst = (this.activity.productCount == 1);
			// 288 waits for the second reply whatever the flag.
			if (this.activity.productCount == 2)
			{
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopRefresh();
				this.activity.productCount = 0;
			}
		}
		else if (msg.what == 277)
		{
			this.activity.commentCount = (1 + this.activity.commentCount);
			if (this.activity.commentCount == 1)
			{
				// A load-more round only appends, so shopList keeps earlier pages and the existing
				// adapter is notified, not replaced.
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				if (this.activity.flag == 1)
				{
					this.activity.resultAdapter.notifyDataSetChanged();
					this.activity.resultListView.stopLoadMore();
					this.activity.commentCount = 0;
				}
			}
			else if (this.activity.commentCount == 2)
			{
				this.activity.shopList.addAll(this.activity.productList);
				this.activity.productList.clear();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopLoadMore();
				this.activity.commentCount = 0;
			}
		}
		else if (msg.what == 278)
		{
			this.activity.commentCount = (1 + this.activity.commentCount);
			if (this.activity.commentCount == 2 || this.activity.flag == 1)
			{
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopLoadMore();
				this.activity.commentCount = 0;
			}
		}
		else if (msg.what == 289)
		{
			this.activity.commentCount = (1 + this.activity.commentCount);
			if (this.activity.commentCount == 1)
			{
				// At count 1 the DianpingApi page is only appended. The adapter is notified and
				// stopLoadMore runs when the second reply lands.
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
			}
			else if (this.activity.commentCount == 2)
			{
				this.activity.shopList.addAll(this.activity.commentList);
				this.activity.commentList.clear();
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopLoadMore();
				this.activity.commentCount = 0;
			}
		}
		else if (msg.what == 290)
		{
			this.activity.commentCount = (1 + this.activity.commentCount);
			if (this.activity.commentCount == 2)
			{
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.resultListView.stopLoadMore();
				this.activity.commentCount = 0;
			}
		}
	}
}
