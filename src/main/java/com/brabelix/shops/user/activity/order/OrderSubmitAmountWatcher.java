/*
 * Watches a numeric field on the order submit screen, clamps the entered number into payOrderId,
 * and recomputes the displayed total after each edit.
 */
package com.brabelix.shops.user.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.brabelix.shops.user.util.DecimalMath;

class OrderSubmitAmountWatcher implements TextWatcher {
    
    final OrderSubmitActivity activity;

    OrderSubmitAmountWatcher(OrderSubmitActivity activity) {
	this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
	// The total is DecimalMath.subtract2 of unitPrice times quantity and a tenth of payOrderId;
	// for example, entering 30 gives a second argument of 3.0.
	activity.totalFee = DecimalMath.subtract2(activity.unitPrice * activity.quantity, activity.payOrderId / 10.0);
	activity.addressText.setText(activity.totalFee + "元");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence string, int start, int before, int count) {
	// An empty field counts as 0, and that 0 is written back so the field does not stay blank.
	if (string == null || string.equals("")) {
	    activity.payOrderId = 0;
	    activity.remarkEdit.setText(activity.payOrderId + "");
	    return;
	}

	try {
	    activity.payOrderId = Integer.parseInt(string + "");
	} catch (Exception e) {
	    activity.payOrderId = 0;
	}

	// 最多消费优惠券操作
	if (activity.payOrderId > activity.pendingStatus) {
	    activity.payOrderId = activity.pendingStatus;
	    activity.remarkEdit.setText(activity.payOrderId + "");
	    activity.remarkEdit.setSelection(activity.remarkEdit.length());
	} else if (activity.payOrderId > activity.commodityId) {
	    activity.payOrderId = activity.commodityId;
	    activity.remarkEdit.setText(activity.payOrderId + "");
	    activity.remarkEdit.setSelection(activity.remarkEdit.length());
	}
    }
    
}
