/*
 * Routes clicks on the cart order screen: back cancels and closes, the address button opens an
 * address screen for a result, and submit starts the order commit on a new thread behind a loading
 * dialog.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.address.AddressAddActivity;
import com.brabelix.shops.user.activity.address.AddressSelectActivity;
import com.brabelix.shops.user.view.LoadingDialog;

class CartProcessOrderClickListener implements OnClickListener {

    final CartProcessOrderActivity activity;

    CartProcessOrderClickListener(CartProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	case R.id.process_cart_order_back_btn:
	    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
	    activity.finish();
	    break;
	case R.id.process_cart_order_select_address_btn:
	    // An addressId of -1 means no address is known yet, so the user is sent to add one with
	    // request code 3; otherwise to pick one with request code 4.
	    if (activity.addressId == -1) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressAddActivity.class);
		activity.startActivityForResult(intent, 3);
	    } else {
		Intent intent = new Intent();
		intent.setClass(activity, AddressSelectActivity.class);
		activity.startActivityForResult(intent, 4);
	    }
	    break;
	case R.id.process_cart_order_submit_btn:
	    if (activity.addressId == -1) {
		Toast.makeText(activity, "亲，您还没有选择收货地址呢", Toast.LENGTH_SHORT).show();
		break;
	    }
	    // The dialog is stored on the activity before the thread starts because the handler
	    // dismisses activity.progressDialog when the 2164 or 2165 result arrives.
	    activity.progressDialog = new LoadingDialog().create(activity, "正在提交,请稍后");
	    activity.progressDialog.show();

	    new Thread(activity.orderTask).start();
	    break;
	}

    }

}
