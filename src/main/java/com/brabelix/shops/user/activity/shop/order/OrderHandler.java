/*
 * Runs on the main thread and applies the results of the order tasks to MyOrderActivity. Messages
 * 528 and 529 come from the first load, 530 and 531 from refresh, 532 and 533 from load more, and
 * 35 and 36 from the state update. Each success code copies newOrders into orders and clears
 * newOrders, so newOrders is empty again before the next task fills it.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderHandler extends Handler {
	final MyOrderActivity activity; //MyOrderActivity对象

	OrderHandler(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 528) {
			activity.loadingDialog.dismiss(); //加载界面关闭
			Toast.makeText(activity, "您还没有类型订单", Toast.LENGTH_LONG).show(); //显示还没有订单
			activity.listView.stopRefresh(); //停止刷新
		} else if(msg.what == 529) {
			activity.loadingDialog.dismiss(); //加载界面关闭
			// The first load replaces the list and always makes a new adapter.
			activity.orders.clear();
			activity.orders.addAll(activity.newOrders); //刚加载的orders添加到orders中
			activity.newOrders.clear();//清空new的orders
			activity.adapter = new MyOrderAdapter(activity,activity,activity.orders);
			activity.listView.setAdapter(activity.adapter); //设置adapter
		} else if(msg.what == 530) {//下拉刷新，对new的orders进行解析为map失败
			activity.listView.stopRefresh(); //停止刷新
		} else if(msg.what == 531) {//下拉刷新，刷新new的orders成功
			// When orders is empty the adapter may not exist yet, for example after a first load
			// that returned nothing, so one is created instead of calling notifyDataSetChanged.
			if(activity.orders.size() == 0){ //判断orders的长度
				activity.orders.clear();
				activity.orders.addAll(activity.newOrders); //清空orders，赋值new的ordesr给orders
				activity.newOrders.clear();//清空new的ordesr
				activity.adapter = new MyOrderAdapter(activity,activity,activity.orders);//添加设置adapter
				activity.listView.setAdapter(activity.adapter); //设置adapter
			} else {
				activity.orders.clear();
				activity.orders.addAll(activity.newOrders); //orders添加新的new的orders数据
				activity.newOrders.clear(); //清空new的orders
				activity.adapter.notifyDataSetChanged(); //更新adapter数据
			}
			activity.listView.stopRefresh(); //停止刷新
		} else if(msg.what == 532) {//加载更多订单，new的orders转换为map失败
			activity.listView.stopLoadMore(); //加载完成
		} else if(msg.what == 533) {//加载更多订单，new的orders 刷新成功
			if(activity.orders.size() == 0){//判断orders的长度
				activity.orders.addAll(activity.newOrders); //orders添加new的orders数据
				activity.newOrders.clear(); //清空new的ordesr
				activity.adapter = new MyOrderAdapter(activity,activity,activity.orders);//订单adapter，添加设置数据
				activity.listView.setAdapter(activity.adapter); //设置adapter
			} else {
				// Load more appends to orders rather than replacing it, unlike refresh.
				activity.orders.addAll(activity.newOrders); //orders添加new的orders数据
				activity.newOrders.clear(); //清空new的orders
				activity.adapter.notifyDataSetChanged(); //更新adapter数据
			}
			activity.listView.stopLoadMore(); //关闭加载状态
		} else if(msg.what == 35) {
			activity.updatingDialog.dismiss(); //更新进度关闭
			// Removes the row at activity.position; the adapter must already exist at this point.
			activity.orders.remove(activity.position); //移除指定订单
			activity.adapter.notifyDataSetChanged(); //刷新adapter
		} else if(msg.what == 36) {
			activity.updatingDialog.dismiss(); //更新进度关闭
		}
	}
}
