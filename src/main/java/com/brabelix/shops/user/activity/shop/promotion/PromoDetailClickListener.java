/*
 * Dispatches each click on the promotion product detail screen by view id: opening the comment
 * list or full picture for the current commodity, favoriting, sharing, buying, or closing the
 * screen. Favoriting and buying first re-read the login state from the application object and copy
 * the current user's id and password into the detail activity. Favoriting then shows a loading
 * dialog and runs the activity's collectionTask on a new thread. Both close actions return
 * RESULT_OK with the activity's original intent.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.OrderCreateActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityCommentListActivity;
import com.brabelix.shops.user.activity.shop.commodity.CommodityPictureActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 促销商品详情页点击事件
 *
 */
class PromoDetailClickListener implements View.OnClickListener {

    final PromoProductDetailActivity activity;

    PromoDetailClickListener(PromoProductDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The comment list is keyed only by commodityId, not by the product object.
            case R.id.promo_product_detail_lookall_comment:
                Intent commentListIntent = new Intent();
                commentListIntent.setClass(activity, CommodityCommentListActivity.class);
                commentListIntent.putExtra("commodity_id", activity.commodityId);
                activity.startActivity(commentListIntent);
                break;
            case R.id.promo_product_detail_favorite:
                // Login state is queried again on every click rather than reused from an earlier
                // value, so a login made elsewhere takes effect here.
                activity.loggedIn = activity.app.isLogin();
                // 检查用户是否已经登录
                if (activity.loggedIn) {
                    // 获取当前用户信息
                    User user = activity.app.getCurrentUser();
                    // If logged in but no user object is available, this falls back to the login
                    // screen and returns, so the collection task does not start.
                    if (user != null) {
                        activity.userId = user.getId();
                        activity.password = user.getPassword();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        return;
                    }
                    // The dialog is stored on the activity so that PromoDetailHandler can dismiss
                    // it when any message arrives.
                    activity.progressDialog = new LoadingDialog().createDialog(activity, "");
                    activity.progressDialog.show();
                    // A fresh thread is started per click, so repeated taps start separate tasks.
                    new Thread(activity.collectionTask).start();
                } else {
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                }
                break;
            case R.id.promo_product_detail_share:
                activity.prepareShareImage();
                activity.share(null, false, activity);
                break;
            case R.id.promo_product_buy_btn: // 创建订单
                activity.loggedIn = activity.app.isLogin();
                // 检查用户是否已经登录
                if (activity.loggedIn) {
                    // 获取当前用户信息
                    User shopUser = activity.app.getCurrentUser();
                    // Unlike favoriting, a null user does not redirect here; the order screen
                    // opens anyway with the product extra.
                    if (shopUser != null) {
                        activity.userId = shopUser.getId();
                        activity.password = shopUser.getPassword();
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, OrderCreateActivity.class);
                    intent.putExtra("commodity", activity.product);
                    activity.startActivity(intent);
                } else {
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                }
                break;
            case R.id.promo_product_detail_image: // 显示商品图片
                // The picture path comes from the product object, while the id comes from
                // commodityId; they are sent as two separate extras.
                String pic = activity.product.getPic();
                Intent imageIntent = new Intent();
                imageIntent.setClass(activity, CommodityPictureActivity.class);
                imageIntent.putExtra("commodity_id", activity.commodityId);
                imageIntent.putExtra("commodity_pic", pic);
                activity.startActivity(imageIntent);
                break;
            case R.id.promo_product_detail_look_other_commodity: // 返回商品列表页面
                // Both this button and the back button finish with RESULT_OK, unlike the list
                // screen's back button, which reports RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            case R.id.promo_product_detail_back_btn: // 返回商品列表页面
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
        }
    }

}
