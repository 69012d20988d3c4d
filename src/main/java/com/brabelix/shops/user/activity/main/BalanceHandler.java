/*
 * Reacts to the outcome of a balance refresh on the user center fragment. Every message first
 * clears the refresh button's animation. What 2353 shows the user's coins as whole B币 text, 2354
 * or 2355 shows a failure toast, and any other code only stops the animation.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.util.NumberFormatUtil;

/**
 * <p>标题: 刷新余额监听器</p>
 * <p>功能: 刷新余额的监听器，处理刷新事件的逻辑</p>
 */
class BalanceHandler extends Handler {

    final UserCenterFragment fragment;

    BalanceHandler(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int balance = 0;

        // 先停止动画
        fragment.refreshButton.setAnimation(null);
        switch (msg.what) {
            case 2353:
                try {
                    // If the formatted coins are not a plain integer, parseInt throws, balance
                    // keeps its initial 0 and the text shows B币：0.
                    balance = Integer.parseInt(NumberFormatUtil.format(fragment.user.getCoins()));
                } catch (Exception e) {
                    // 解析失败时显示0
                }
                fragment.integralText.setText("B币：" + balance);
                break;

            case 2354:
                Toast.makeText(fragment.activity, "刷新失败", Toast.LENGTH_SHORT).show();
                break;

            case 2355:
                Toast.makeText(fragment.activity, "刷新失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
