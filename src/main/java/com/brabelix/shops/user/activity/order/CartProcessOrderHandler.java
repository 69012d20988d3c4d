/*
 * Main-thread receiver for the cart order screen's background results: 2164 and 2165 report the
 * order commit, while 2166 to 2168 report the default-address load. Every one of these branches
 * dismisses the shared progress dialog, so it must have been created before the matching task
 * runs.
 */
package com.brabelix.shops.user.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CartProcessOrderHandler extends Handler {
    
    final CartProcessOrderActivity activity;

    CartProcessOrderHandler(CartProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
	if (message.what == 2164) {
	    // 关闭提示
	    activity.progressDialog.dismiss();
	    // 提交结果
	    Toast.makeText(activity, "提交成功", Toast.LENGTH_LONG).show();

	    // The success screen reads receiveAddress, so that field must already be set; the address
	    // extra joins the province, city and county region names and the full address with single
	    // spaces, the same format shown in receiverArea.
	    Intent intent = new Intent();
	    intent.setClass(activity, CartOrderSuccessActivity.class);

	    intent.putExtra("commodity_total", activity.total);
	    intent.putExtra("commodity_person", activity.receiveAddress.getReceiveName());
	    intent.putExtra("commodity_tel", activity.receiveAddress.getMobile());
	    intent.putExtra("commodity_address", activity.receiveAddress.getProvince().getRegionName() + " " + activity.receiveAddress.getCity().getRegionName() + " "
		    + activity.receiveAddress.getCounty().getRegionName() + " " + activity.receiveAddress.getFullAddress());

	    activity.startActivity(intent);
	    activity.finish();
	} else if (message.what == 2165) {
	    activity.progressDialog.dismiss();
	    Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
	}

	// 加载当前用户地址
	if (message.what == 2166) {
	    activity.progressDialog.dismiss();

	    activity.receiverName.setText(activity.receiveAddress.getReceiveName());
	    activity.receiverPhone.setText(activity.receiveAddress.getMobile());
	    activity.receiverArea.setText(activity.receiveAddress.getProvince().getRegionName() + " " + activity.receiveAddress.getCity().getRegionName() + " "
		    + activity.receiveAddress.getCounty().getRegionName() + " " + activity.receiveAddress.getFullAddress());

	    // Copying the id here is what lets the submit button proceed, since the click listener
	    // refuses to commit while addressId is -1.
	    activity.addressId = activity.receiveAddress.getId();
	} else if (message.what == 2167) {
	    activity.progressDialog.dismiss();
	    // 加载失败
	} else if (message.what == 2168) {
	    activity.progressDialog.dismiss();
	    // 加载失败
	}
    }

}
