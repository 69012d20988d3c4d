/*
 * Merges group order pages fetched by the loaders into the activity's orderList on the handler's
 * thread. The initial, refresh and load-more loaders fill orderPageList and send 801, 802 and 803
 * respectively. Each branch moves that page into orderList and updates the list view, while 800
 * reports a failure from any of them.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.OrderAdapter2;

class GroupOrderHandler extends Handler
{
  final GroupOrderActivity activity;

  GroupOrderHandler(GroupOrderActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    // 801: first page, 802: refresh, 803: load more, 800: failure
    if (message.what == 801)
    {
      this.activity.loadingDialog.dismiss();
      this.activity.orderList.clear();
      this.activity.orderList.addAll(this.activity.orderPageList);
      this.activity.orderPageList.clear();
      this.activity.orderAdapter = new OrderAdapter2(this.activity, this.activity.orderList);
      this.activity.orderListView.setAdapter(this.activity.orderAdapter);
    }
    else if (message.what == 802)
    {
      // With an empty list a new adapter is built and attached; otherwise the existing adapter is
      // notified. Either way the page replaces the list.
      if (this.activity.orderList.size() == 0)
      {
        this.activity.orderList.clear();
        this.activity.orderList.addAll(this.activity.orderPageList);
        this.activity.orderPageList.clear();
        this.activity.orderAdapter = new OrderAdapter2(this.activity, this.activity.orderList);
        this.activity.orderListView.setAdapter(this.activity.orderAdapter);
      }
      else
      {
        this.activity.orderList.clear();
        this.activity.orderList.addAll(this.activity.orderPageList);
        this.activity.orderPageList.clear();
        this.activity.orderAdapter.notifyDataSetChanged();
      }
      this.activity.orderListView.onRefreshComplete();
    }
    else if (message.what == 803)
    {
      // Load more appends instead of replacing, and the same empty-list check decides between a
      // new adapter and a notify.
      if (this.activity.orderList.size() == 0)
      {
        this.activity.orderList.addAll(this.activity.orderPageList);
        this.activity.orderPageList.clear();
        this.activity.orderAdapter = new OrderAdapter2(this.activity, this.activity.orderList);
        this.activity.orderListView.setAdapter(this.activity.orderAdapter);
      }
      else
      {
        this.activity.orderList.addAll(this.activity.orderPageList);
        this.activity.orderPageList.clear();
        this.activity.orderAdapter.notifyDataSetChanged();
      }
      this.activity.orderListView.onLoadMoreComplete();
    }
    else if (message.what == 800)
    {
      this.activity.loadingDialog.dismiss();
      // This undoes a load-more page step: page 3 drops to 2, while page 1 stays at 1.
      if (this.activity.page > 1)
        this.activity.page--;
      // Both completion calls run because the failure code does not say which gesture started the
      // request.
      this.activity.orderListView.onRefreshComplete();
      this.activity.orderListView.onLoadMoreComplete();
      // A toast duration of 1 is Toast.LENGTH_LONG.
      Toast.makeText(this.activity, "您还没有抽奖订单", 1).show();
    }
  }
}
