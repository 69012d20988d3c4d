/*
 * Applies the outcome of PromoProductLoader to the promotion product list on the UI thread. The
 * loader fills activity.loadedProducts and sends 337 on success or 336 on failure. This handler
 * moves the loaded items into activity.products in one of three ways: it creates the adapter on
 * the first load, replaces the contents on a page-1 refresh, or appends them for later pages. It
 * then stops the list's refresh or load-more indicator. hasMore acts as a first-load flag and is
 * cleared by the first message of either kind.
 */
package com.brabelix.shops.user.activity.shop.promotion;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.GoodsAdapter2;

/**
 * 商品控制
 * 
 *
 */
class PromoListHandler extends Handler {

    final PromoProductListActivity activity;

    PromoListHandler(PromoProductListActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息处理
     */
    @Override
    public void handleMessage(Message msg) {
        // 关闭进度条
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        switch (msg.what) {
            case 336: // 加载促销商品失败
                // On a failed first load an adapter is still bound over whatever products holds,
                // so the later success paths that call notifyDataSetChanged find a non-null
                // adapter.
                if (activity.hasMore) { // 首次加载
                    activity.hasMore = false;
                    activity.adapter = new GoodsAdapter2(activity, activity.products);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    // PromoListLoadListener sets pageNo before the loader starts: 1 for a pull
                    // refresh and above 1 for load-more.
                    if (activity.pageNo == 1) { // 刷新第一页
                        activity.listView.stopRefresh();
                    } else {
                        activity.listView.stopLoadMore();
                    }
                }
                break;
            case 337: // 加载促销商品成功
                if (activity.hasMore) { // 首次加载
                    activity.hasMore = false;
                    if (activity.loadedProducts.size() == 0) {
                        Toast.makeText(activity, "该店铺没有促销活动", Toast.LENGTH_LONG)
                                .show();
                    }
                    activity.products.clear();
                    activity.products.addAll(activity.loadedProducts);
                    // loadedProducts is cleared after copying so the next loader run starts from
                    // an empty buffer; without this, items would be added twice.
                    activity.loadedProducts.clear();
                    activity.adapter = new GoodsAdapter2(activity, activity.products);
                    activity.listView.setAdapter(activity.adapter);
                } else if (activity.pageNo == 1) { // 刷新第一页
                    if (activity.loadedProducts.size() == 0) {
                        Toast.makeText(activity, "该店铺没有促销活动", Toast.LENGTH_LONG)
                                .show();
                    }
                    activity.products.clear();
                    activity.products.addAll(activity.loadedProducts);
                    activity.loadedProducts.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.stopRefresh(); // 停止刷新
                } else { // 加载下一页
                    activity.products.addAll(activity.loadedProducts);
                    activity.loadedProducts.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.stopLoadMore(); // 停止加载
                }
                break;
            default:
                break;
        }
    }

}
