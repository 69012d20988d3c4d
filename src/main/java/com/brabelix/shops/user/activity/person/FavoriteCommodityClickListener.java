/*
 * Opens the detail screen for a tapped favourite commodity. It passes the id of the Commodity read
 * from the activity's goodsList and a flag marking the launch as not coming from a shop screen.
 */
package com.brabelix.shops.user.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.commodity.CommodityDetailActivity;
import com.brabelix.shops.user.model.Commodity;

class FavoriteCommodityClickListener
  implements AdapterView.OnItemClickListener
{
  final FavoriteActivity activity;

  FavoriteCommodityClickListener(FavoriteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.setClass(this.activity, CommodityDetailActivity.class);
    // The click position is one ahead of the list index, so a tap reported at position 3 reads
    // goodsList index 2.
    intent.putExtra("commodity_id", ((Commodity)this.activity.goodsList.get(position - 1)).getId());
    intent.putExtra("isFromShop", false);
    this.activity.startActivity(intent);
  }
}
