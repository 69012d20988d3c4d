/*
 * Turns pull gestures on the favourite shops list into page loads: refresh sets shopPage to 1,
 * load more adds one, and each starts loadShopTask on a new thread.
 */
package com.brabelix.shops.user.activity.person;

import com.brabelix.shops.user.util.view.PullRefreshListener;

class FavoriteShopPageListener
  implements PullRefreshListener
{
  final FavoriteActivity activity;

  FavoriteShopPageListener(FavoriteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.shopPage = (1 + this.activity.shopPage);
    new Thread(this.activity.loadShopTask).start();
  }

  @Override
  public void onRefresh()
  {
    this.activity.shopPage = 1;
    new Thread(this.activity.loadShopTask).start();
  }
}
