/*
 * Routes clicks from the order home screen. The back button closes the activity. Each of the five
 * status entries opens MyOrderActivity with a state code and the activity's shop extra.
 */
package com.brabelix.shops.user.activity.shop.order;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;

class OrderHomeClickListener implements View.OnClickListener {

	final OrderHomeActivity activity;
	
	OrderHomeClickListener(OrderHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		
		// The state codes "0" to "4" sent here are the same codes MyOrderAdapter turns into status
		// labels. A click on a view with any other id does nothing.
		switch(v.getId()) {
		case R.id.back_order_home_btn: // 返回
			activity.finish();
			break;
		case R.id.order_home_nopayment: // 待付款
			intent.setClass(activity, MyOrderActivity.class);
			intent.putExtra("state", "0");
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
			
		case R.id.order_home_nosend: // 待发货
			intent.setClass(activity, MyOrderActivity.class);
			intent.putExtra("state", "1");
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
			
		case R.id.order_home_noreceive: // 已送货
			intent.setClass(activity, MyOrderActivity.class);
			intent.putExtra("state", "2");
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
			
		case R.id.order_home_comment: // 未评价
			intent.setClass(activity, MyOrderActivity.class);
			intent.putExtra("state", "3");
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
			
		case R.id.order_home_over: // 已完成
			intent.setClass(activity, MyOrderActivity.class);
			intent.putExtra("state", "4");
			intent.putExtra("shop", activity.shop);
			activity.startActivity(intent);
			break;
		}
	}

}
