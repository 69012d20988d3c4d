/*
 * Turns pull gestures on the favourite commodities list into page loads: refresh sets goodsPage to
 * 1, load more adds one, and each starts loadGoodsTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class FavoriteCommodityPageListener
  implements PullRefreshListener
{
  final FavoriteActivity activity;

  FavoriteCommodityPageListener(FavoriteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.goodsPage = (1 + this.activity.goodsPage);
    new Thread(this.activity.loadGoodsTask).start();
  }

  @Override
  public void onRefresh()
  {
    this.activity.goodsPage = 1;
    new Thread(this.activity.loadGoodsTask).start();
  }
}
