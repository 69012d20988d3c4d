/*
 * Applies loader results for the favourite commodity and shop lists on the handler's thread. The
 * loaders fill goodsPageList or shopPageList and post a message, and each branch moves that page
 * into the shown list and updates the matching view. While goodsHasMore or shopHasMore is set, the
 * next result installs a new adapter and clears the flag. After that, page 1 replaces the list and
 * later pages are appended.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.ProductAdapter;
import com.brabelix.shops.user.adapter.ShopItemAdapter;

class FavoriteHandler extends Handler
{
  final FavoriteActivity activity;

  FavoriteHandler(FavoriteActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    // The loading dialog is closed on every message, whichever list it concerns, and only if one
    // exists.
    if (this.activity.loadingDialog != null)
      this.activity.loadingDialog.dismiss();
    // 592/593: favourite commodities loaded or failed; 594/595: favourite shops loaded or failed
    switch (message.what)
    {
    case 592:
      // On the first result the adapter is created here, so the later branches can call
      // notifyDataSetChanged on it.
      if (this.activity.goodsHasMore)
      {
        this.activity.goodsHasMore = false;
        this.activity.goodsList.clear();
        this.activity.goodsList.addAll(this.activity.goodsPageList);
        this.activity.goodsPageList.clear();
        this.activity.goodsAdapter = new ShopItemAdapter(this.activity, this.activity.goodsList);
        this.activity.goodsListView.setAdapter(this.activity.goodsAdapter);
        break;
      }
      // After the first load, page 1 is a refresh, so the page replaces the list rather than
      // adding to it.
      if (this.activity.goodsPage == 1)
      {
        this.activity.goodsList.clear();
        this.activity.goodsList.addAll(this.activity.goodsPageList);
        this.activity.goodsPageList.clear();
        this.activity.goodsAdapter.notifyDataSetChanged();
        this.activity.goodsListView.onRefreshComplete();
        break;
      }
      // Any later page is appended; for example, goodsPage 3 adds its items after those of pages 1
      // and 2.
      this.activity.goodsList.addAll(this.activity.goodsPageList);
      this.activity.goodsPageList.clear();
      this.activity.goodsAdapter.notifyDataSetChanged();
      this.activity.goodsListView.onLoadMoreComplete();
      break;
    case 593:
      // A failed first load still clears the flag and attaches an adapter over the now empty list.
      if (this.activity.goodsHasMore)
      {
        this.activity.goodsHasMore = false;
        this.activity.goodsList.clear();
        this.activity.goodsPageList.clear();
        this.activity.goodsAdapter = new ShopItemAdapter(this.activity, this.activity.goodsList);
        this.activity.goodsListView.setAdapter(this.activity.goodsAdapter);
        break;
      }
      // Clearing the page list drops any items the loader added before it failed.
      this.activity.goodsPageList.clear();
      if (this.activity.goodsPage == 1)
      {
        this.activity.goodsListView.onRefreshComplete();
        break;
      }
      // This undoes the increment made by onLoadMore: a failed request for page 3 sets goodsPage
      // back to 2, so the next load more asks for page 3 again.
      this.activity.goodsPage--;
      this.activity.goodsListView.onLoadMoreComplete();
      break;
    case 594:
      // The shop branches mirror the commodity ones, using shopHasMore, shopList, shopPageList and
      // shopPage.
      if (this.activity.shopHasMore)
      {
        this.activity.shopHasMore = false;
        this.activity.shopList.clear();
        this.activity.shopList.addAll(this.activity.shopPageList);
        this.activity.shopPageList.clear();
        this.activity.shopAdapter = new ProductAdapter(this.activity, this.activity.shopList);
        this.activity.shopListView.setAdapter(this.activity.shopAdapter);
        break;
      }
      if (this.activity.shopPage == 1)
      {
        this.activity.shopList.clear();
        this.activity.shopList.addAll(this.activity.shopPageList);
        this.activity.shopPageList.clear();
        this.activity.shopAdapter.notifyDataSetChanged();
        this.activity.shopListView.onRefreshComplete();
        break;
      }
      this.activity.shopList.addAll(this.activity.shopPageList);
      this.activity.shopPageList.clear();
      this.activity.shopAdapter.notifyDataSetChanged();
      this.activity.shopListView.onLoadMoreComplete();
      break;
    case 595:
      if (this.activity.shopHasMore)
      {
        this.activity.shopHasMore = false;
        this.activity.shopList.clear();
        this.activity.shopPageList.clear();
        this.activity.shopAdapter = new ProductAdapter(this.activity, this.activity.shopList);
        this.activity.shopListView.setAdapter(this.activity.shopAdapter);
        break;
      }
      if (this.activity.shopPage == 1)
      {
        this.activity.shopListView.onRefreshComplete();
        break;
      }
      this.activity.shopPage--;
      this.activity.shopListView.onLoadMoreComplete();
      break;
    default:
      break;
    }
  }
}
