/*
 * Applies results to the promotion detail screen. Every message first dismisses the activity's
 * loading dialog, and then the message code picks the update. Two codes bind adapters to the
 * rating and parameter lists from data already stored on the activity. The rest show toasts, with
 * either fixed text or the String carried in msg.obj.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.AttributeAdapter;
import com.brabelix.shops.user.adapter.RatingListAdapter;

/**
 * 商品信息加载处理
 * 
 * 
 */
class PromoDetailHandler extends Handler {

    final PromoProductDetailActivity activity;

    PromoDetailHandler(PromoProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1025:
                activity.shop = new RatingListAdapter(activity, activity.evaluations);
                activity.evaluationListView.setAdapter(activity.shop);
                break;
            case 1032:
                // With an empty parameters list, neither the list nor the name, price text and
                // bottom bar are updated.
                if (activity.parameters.size() > 0) {
                    activity.commodityService = new AttributeAdapter(activity, activity.parameters);
                    activity.parameterListView.setAdapter(activity.commodityService);

                    activity.shopNameView.setText(activity.productName);
                    // The price is shown as the raw productPrice value followed by the yuan
                    // suffix; for example, 12.5 gives "12.5元".
                    activity.salesView.setText(activity.productPrice + "元");
                    activity.bottomBarLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1029: // 商品收藏成功
                Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                break;
            case 1031: // 商品收藏失败
                Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
                break;
            case 1030:
                String data = (String) msg.obj;
                Toast.makeText(activity, data, Toast.LENGTH_SHORT).show();
                break;
            case 1033:
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }

    }

};
