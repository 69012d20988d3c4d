package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.R;

class PictureItemClickListener implements AdapterView.OnItemClickListener
{
  final CommodityPictureActivity activity;
   
  PictureItemClickListener(CommodityPictureActivity activity)
  {
    this.activity = activity;
  }

  /**
   * onItemClick(This method is OnItemClickListener callback method.)
   * @param parent
   * @param view
   * @param position
   * @param id
   */
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    activity.finish();
    activity.overridePendingTransition(0, R.anim.zoomout);
  }
}
