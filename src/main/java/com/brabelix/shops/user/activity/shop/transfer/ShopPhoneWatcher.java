/*
 * Watches the shop phone field, and each edit clears the chosen target shop. An empty or
 * incomplete field resets the receiver text, and a malformed 11-character entry shows the error
 * icon. A well-formed 11-digit mobile number starts the shop lookup on a new thread. Only
 * onTextChanged does work; the other two callbacks are empty.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brabelix.shops.user.R;

class ShopPhoneWatcher implements TextWatcher {
    final TransferToShopActivity activity;

    ShopPhoneWatcher(TransferToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 监听电话输入框,输入后匹配手机号,获取E店铺账号,无匹配时显示未获取图标
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Resetting on every edit keeps an old target shop id from staying paired with a new phone
        // number.
        activity.targetShopId = 0;
        if (s == null || s.equals("")) {
            activity.receiverEdit.setText("");
            activity.avatarView.setVisibility(View.INVISIBLE);
        } else {
            String phone = "" + s;
            if (phone.length() == 11) {
                // Accepts a 1, then one of 3, 4, 5, 7 or 8, then nine digits; with the length
                // check this is exactly 11 digits. For example, 13812345678 starts a lookup, while
                // 12812345678 gets the error icon.
                if (phone.matches("1[34578]\\d{9}$")) {
                    activity.avatarView.setVisibility(View.INVISIBLE);
                    // Stored on the activity before the thread starts, since the fetch task reads
                    // shopPhone from there. Each qualifying edit starts its own thread, and
                    // outdated replies are filtered in the fetch task.
                    activity.shopPhone = activity.phoneEdit.getText().toString().trim();
                    new Thread(activity.loadRunnable).start();
                } else {
                    activity.receiverEdit.setText("");
                    activity.avatarView.setVisibility(View.VISIBLE);
                    activity.avatarView.setImageResource(R.drawable.false_icon);
                }
            } else {
                activity.receiverEdit.setText("");
                activity.avatarView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
