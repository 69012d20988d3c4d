/*
 * Updates the order submit screen from background results: 2048 fills in the commodity details,
 * prices and discount fields, 2049 shows a message, and 2051 shows a server result and closes with
 * result code 512. Any message first dismisses loadingDialog when one exists.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.bean.result.BaseRequestResultBean;
import com.brabelix.shops.user.util.NumberFormatUtil;

class OrderSubmitHandler extends Handler {
    
    final OrderSubmitActivity activity;

    OrderSubmitHandler(OrderSubmitActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
	if (activity.loadingDialog != null) {
	    activity.loadingDialog.dismiss();
	}
	switch (message.what) {
	case 2048:
	    activity.commodity = activity.goods.getCommodity();
	    activity.unitPrice = activity.commodity.getPrice();
	    activity.quantity = activity.goods.getQuantity();
	    activity.titleText.setText(activity.commodity.getTitle());
	    activity.orderNoText.setText("单价：" + activity.unitPrice + "元");
	    activity.amountText.setText(activity.quantity + "");
	    // totalFee starts without any discount; OrderSubmitAmountWatcher recomputes it when the
	    // amount field changes.
	    activity.totalFee = activity.unitPrice * activity.quantity;

	    // 加载优惠
	    activity.discountRate = activity.commodity.getDiscountRate();
	    if (activity.discountRate <= 0) {
		activity.payMethodLayout.setVisibility(View.GONE);
	    } else {
		activity.payMethodLayout.setVisibility(View.VISIBLE);
		// 持有优惠券数量
		try {
		    // If NumberFormatUtil does not produce a plain integer string for the integral,
		    // parseInt throws and pendingStatus stays at 0.
		    activity.pendingStatus = Integer.parseInt(NumberFormatUtil.format(activity.user.getIntegral()));
		} catch (Exception e) {
		    activity.pendingStatus = 0;
		}
		activity.payTypeText.setText(activity.pendingStatus + "");
		// 本次消费最多使用优惠
		activity.userId = (int) Math.floor(activity.commodity.getPrice() * activity.discountRate);
		activity.commodityId = activity.userId;
		activity.couponText.setText(activity.commodityId + "");
	    }

	    activity.addressText.setText(activity.totalFee + "元");
	    break;
	case 2049:
	    Toast.makeText(activity, (String) message.obj, Toast.LENGTH_SHORT).show();
	    break;
	case 2051:
	    BaseRequestResultBean requestResult4 = new BaseRequestResultBean((String) message.obj);
	    Toast.makeText(activity, requestResult4.getMessage(), Toast.LENGTH_SHORT).show();
	    activity.setResult(512, activity.getIntent());
	    activity.finish();
	    break;
	default:
	    break;
	}
    }

}
