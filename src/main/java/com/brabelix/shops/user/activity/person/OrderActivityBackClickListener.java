/*
 * Closes OrderActivity when its back button is tapped and reports a cancelled result.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.view.View;

import com.brabelix.shops.user.R;

/**
 * 订单界面返回按钮点击监听器
 */
class OrderActivityBackClickListener implements View.OnClickListener {

    private final OrderActivity activity;

    /**
     * 构造一个新实例
     */
    OrderActivityBackClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and are ignored.
        switch (v.getId()) {
            case R.id.back_order_btn:
                // RESULT_CANCELED is returned with the activity's own starting intent as the
                // result data, and then finish closes the screen.
                this.activity.setResult(Activity.RESULT_CANCELED, this.activity.getIntent());
                this.activity.finish();
        }
    }
}
