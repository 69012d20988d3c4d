/*
 * Watches the recipient phone field of the user transfer screen, and each edit clears the selected
 * user id. An 11-digit number that fits the mobile pattern starts the user lookup on a new thread.
 * A malformed 11-character entry shows the error icon, and other lengths hide the icon. The target
 * name is cleared in every case except a well-formed number, which keeps it until the lookup
 * replies.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brabelix.shops.user.R;

class UserPhoneWatcher implements TextWatcher {
    final TransferToUserActivity activity;

    UserPhoneWatcher(TransferToUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 监听电话输入框,输入后匹配手机号,获取用户账号,无匹配时显示未获取图标
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Resetting first means a name still shown in targetEdit is not backed by an id until a
        // new lookup succeeds.
        activity.selectedId = 0;
        if (s == null || s.equals("")) {
            activity.avatarView.setVisibility(View.INVISIBLE);
            activity.targetEdit.setText("");
        } else {
            String phone = "" + s;
            if (phone.length() == 11) {
                // A 1, then 3, 4, 5, 7 or 8, then nine digits: 13912345678 passes, 16912345678
                // gets the error icon.
                if (phone.matches("1[34578]\\d{9}$")) {
                    activity.avatarView.setVisibility(View.INVISIBLE);
                    // Stored on the activity before the thread starts, since the lookup reads
                    // payPhone from there.
                    activity.payPhone = activity.phoneEdit.getText().toString().trim();
                    new Thread(activity.userRunnable).start();
                } else {// 手机号格式不正确
                    activity.avatarView.setVisibility(View.VISIBLE);
                    activity.avatarView.setImageResource(R.drawable.false_icon);
                    activity.targetEdit.setText("");
                }
            } else {
                activity.avatarView.setVisibility(View.INVISIBLE);
                activity.targetEdit.setText("");
            }
        }
    }
}
