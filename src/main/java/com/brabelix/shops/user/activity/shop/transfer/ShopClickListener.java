/*
 * Routes the back, shop-row and submit clicks of the shop transfer screen to the owning activity.
 * Back cancels and closes, the shop row opens a context menu anchored on the shop selector, and
 * submit copies the phone and amount fields into the activity and asks it to validate them. Only
 * when validation passes does it open the confirmation screen for a result.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.integral.TransferConfirmActivity;

class ShopClickListener implements View.OnClickListener
{
    final TransferToShopActivity activity;

    ShopClickListener(TransferToShopActivity activity)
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
        case R.id.transfer_to_shop_back_btn:
            activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
            activity.finish();
            break;
        // 点击店铺名ImageView弹出菜单
        case R.id.transfer_to_shop_payment_shop_lin:
            // Registering just for this call lets openContextMenu build the menu through the
            // activity's context-menu callbacks; unregistering right after keeps a long press on
            // the selector from opening the same menu.
            activity.registerForContextMenu(activity.shopSelector);
            activity.openContextMenu(activity.shopSelector);
            activity.unregisterForContextMenu(activity.shopSelector);
            break;
        // 点击下一步按钮进行转账
        case R.id.transfer_to_shop_submit_btn:
            // The trimmed values are stored on the activity rather than passed along, because
            // later steps such as the transfer task read transferAmount from there.
            activity.shopPhone = activity.phoneEdit.getText().toString().trim();
            activity.transferAmount = activity.amountEdit.getText().toString().trim();
            if (activity.validateTransfer(activity.shopId, activity.shopPhone,
                activity.targetShopId, activity.transferAmount)){
                Intent intent = new Intent();
                intent.setClass(activity, TransferConfirmActivity.class);
                intent.putExtra("integral_num", activity.transferAmount);
                // The confirmation result comes back to the activity's onActivityResult under
                // request code 7, and the amount travels as the integral_num extra.
                activity.startActivityForResult(intent, 7);
            }
            break;
        default:
            break;
        }
    }
}
