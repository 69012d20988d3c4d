/*
 * Opens the shop detail screen for a tapped favourite shop, passing the id of the Shop read from
 * the activity's shopList.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class FavoriteShopClickListener
  implements AdapterView.OnItemClickListener
{
  final FavoriteActivity activity;

  FavoriteShopClickListener(FavoriteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.setClass(this.activity, ShopDetailActivity.class);
    // As with the commodity list, the click position is one ahead of the list index: position 1
    // reads shopList index 0.
    intent.putExtra("shop_id", ((Shop)this.activity.shopList.get(position - 1)).getId());
    this.activity.startActivity(intent);
  }
}
