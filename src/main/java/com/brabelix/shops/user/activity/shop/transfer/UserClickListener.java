/*
 * Routes the back, account-selector and submit clicks of the user transfer screen to the owning
 * activity. Submit copies the trimmed phone and amount into payPhone and payAmount. It then
 * validates them together with the current shop's id and the selected user id. Only when
 * validation passes does it open the confirmation screen for a result under request code 8.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.activity.integral.TransferConfirmActivity;
import com.brabelix.shops.user.R;

class UserClickListener implements View.OnClickListener
{
    final TransferToUserActivity activity;

    UserClickListener(TransferToUserActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 处理页面里的按钮点击事件
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // 点击ImageButton返回
        case R.id.transfer_to_user_back_btn:
            activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
            activity.finish();
            break;
        // 点击选择按钮弹出菜单
        case R.id.transfer_to_user_payment_shop_lin:
            // Registering just for this call lets openContextMenu use the activity's menu
            // callbacks; unregistering afterwards keeps a long press from opening it.
            activity.registerForContextMenu(activity.accountSelector);
            activity.openContextMenu(activity.accountSelector);
            activity.unregisterForContextMenu(activity.accountSelector);
            break;
        // 点击下一步按钮进行转账
        case R.id.transfer_to_user_submit_btn:
            // Stored on the activity because the transfer task reads payAmount from there later
            // instead of receiving it.
            activity.payPhone = activity.phoneEdit.getText().toString().trim();
            activity.payAmount = activity.amountEdit.getText().toString().trim();
            // selectedId is 0 after any phone edit until a lookup succeeds, and validation
            // receives it as is.
            if (activity.validateTransfer(activity.shop.getId(), activity.payPhone, activity.selectedId, activity.payAmount)){
                Intent intent = new Intent();
                intent.setClass(activity, TransferConfirmActivity.class);
                intent.putExtra("integral_num", activity.payAmount);
                activity.startActivityForResult(intent, 8);
            }
            break;
        default:
            break;
        }
    }
}
