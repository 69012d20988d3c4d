/*
 * Merges loader answers into the map results list on the handler's thread. Three counters pair the
 * answers: pageIndex for the first fill (17/18 and 23/24), loadedCount for a refresh (19/20 and
 * 25/32), and totalCount for a load-more (21/22 and 33/34). In each pair, the first code means
 * shops are staged in pendingItems or cachedItems and the second means nothing came. When a
 * counter reaches 2, the list view is updated and the counter goes back to 0.
 */
package com.brabelix.shops.user.activity.home;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brabelix.shops.user.adapter.ProductAdapter;

class MapResultHandler extends Handler {

	final MapSOSOResultActivity mapActivity;

	/**
	 * Set when the first successful refresh answer has already cleared items, so a second
	 * successful answer appends rather than clearing away the first one's shops.
	 */
	private boolean refreshCleared;

	MapResultHandler(MapSOSOResultActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	// Two loaders (own shops and Dianping) report to each counter; the list is updated once both have answered.
	@Override
	public void handleMessage(Message msg) {
		// On the first fill each answer adds its staged shops; the second answer also hides the
		// progress dialog and builds the adapter, whichever order the answers come in.
		if (msg.what == 17) {
			mapActivity.pageIndex++;
			if (mapActivity.pageIndex == 1) {
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
			} else if (mapActivity.pageIndex == 2) {
				mapActivity.progressDialog.dismiss();
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
				mapActivity.resultAdapter = new ProductAdapter(mapActivity, mapActivity.items);
				mapActivity.resultListView.setAdapter(mapActivity.resultAdapter);
				mapActivity.pageIndex = 0;
			}
		} else if (msg.what == 18) {
			mapActivity.pageIndex++;
			if (mapActivity.pageIndex == 2) {
				mapActivity.progressDialog.dismiss();
				mapActivity.resultAdapter = new ProductAdapter(mapActivity, mapActivity.items);
				mapActivity.resultListView.setAdapter(mapActivity.resultAdapter);
				mapActivity.pageIndex = 0;
			}
		} else if (msg.what == 23) {
			mapActivity.pageIndex++;
			if (mapActivity.pageIndex == 1) {
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
			} else if (mapActivity.pageIndex == 2) {
				mapActivity.progressDialog.dismiss();
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
				mapActivity.resultAdapter = new ProductAdapter(mapActivity, mapActivity.items);
				mapActivity.resultListView.setAdapter(mapActivity.resultAdapter);
				mapActivity.pageIndex = 0;
			}
		} else if (msg.what == 24) {
			mapActivity.pageIndex++;
			if (mapActivity.pageIndex == 2) {
				mapActivity.progressDialog.dismiss();
				mapActivity.resultAdapter = new ProductAdapter(mapActivity, mapActivity.items);
				mapActivity.resultListView.setAdapter(mapActivity.resultAdapter);
				mapActivity.pageIndex = 0;
			}
		} else if (msg.what == 19) {
			// Refresh trace 19 then 25: 19 clears items, sets the flag and adds its shops; 25 sees
			// the flag, appends its own, notifies the adapter and ends the refresh.
			mapActivity.loadedCount++;
			if (mapActivity.loadedCount == 1) {
				mapActivity.items.clear();
				refreshCleared = true;
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
			} else if (mapActivity.loadedCount == 2) {
				// If the first answer was 20 or 32, nothing has been cleared yet, so the old list
				// is dropped here. For example, 32 then 19 leaves only the new own shops.
				if (!refreshCleared) {
					mapActivity.items.clear();
				}
				refreshCleared = false;
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopRefresh();
				mapActivity.loadedCount = 0;
			}
			Log.i("==============", "68正确--" + mapActivity.loadedCount + "--" + mapActivity.items.size());
		} else if (msg.what == 20) {
			mapActivity.loadedCount++;
			if (mapActivity.loadedCount == 2) {
				refreshCleared = false;
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopRefresh();
				mapActivity.loadedCount = 0;
			}
		} else if (msg.what == 25) {
			mapActivity.loadedCount++;
			if (mapActivity.loadedCount == 1) {
				mapActivity.items.clear();
				refreshCleared = true;
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
			} else if (mapActivity.loadedCount == 2) {
				if (!refreshCleared) {
					mapActivity.items.clear();
				}
				refreshCleared = false;
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopRefresh();
				mapActivity.loadedCount = 0;
			}
			Log.i("==============", "dazhong正确--" + mapActivity.loadedCount + "--" + mapActivity.items.size());
		} else if (msg.what == 32) {
			mapActivity.loadedCount++;
			if (mapActivity.loadedCount == 2) {
				refreshCleared = false;
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopRefresh();
				mapActivity.loadedCount = 0;
			}
		} else if (msg.what == 21) {
			// A load-more appends without clearing, so earlier pages stay. stopLoadMore runs only
			// after both answers have arrived.
			mapActivity.totalCount++;
			if (mapActivity.totalCount == 1) {
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
			} else if (mapActivity.totalCount == 2) {
				mapActivity.items.addAll(mapActivity.pendingItems);
				mapActivity.pendingItems.clear();
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopLoadMore();
				mapActivity.totalCount = 0;
			}
		} else if (msg.what == 22) {
			mapActivity.totalCount++;
			if (mapActivity.totalCount == 2) {
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopLoadMore();
				mapActivity.totalCount = 0;
			}
		} else if (msg.what == 33) {
			mapActivity.totalCount++;
			if (mapActivity.totalCount == 1) {
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
			} else if (mapActivity.totalCount == 2) {
				mapActivity.items.addAll(mapActivity.cachedItems);
				mapActivity.cachedItems.clear();
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopLoadMore();
				mapActivity.totalCount = 0;
			}
		} else if (msg.what == 34) {
			mapActivity.totalCount++;
			if (mapActivity.totalCount == 2) {
				mapActivity.resultAdapter.notifyDataSetChanged();
				mapActivity.resultListView.stopLoadMore();
				mapActivity.totalCount = 0;
			}
		}
	}

}
