/*
 * Applies, on the thread that created this handler, the results that background loaders post for
 * the five order lists of MyOrderListActivity: all, unpaid, unshipped, unreceived and uncommented.
 * A loader fills that list's page buffer, such as allPageList, and then sends a code. The matching
 * case moves the buffer into the displayed list, clears the buffer, ends the refresh or load-more
 * animation and updates the adapter. The list's page counter and loaded flag, both held on the
 * activity, decide whether a page replaces the list, is appended to it, or is the first load that
 * builds the adapter.
 */
package com.brabelix.shops.user.activity.person;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.OrderAdapter;

/**
 * 我的订单列表界面消息处理
 */
class MyOrderListHandler extends Handler {

    /**
     * Shared state lives on this activity: the handler reads its page counters and loaded flags
     * and rewrites the lists, page buffers, adapters and list views that the loaders and paging
     * listeners also use.
     */
    private final MyOrderListActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the calling thread, so creating
     * this on the main thread makes handleMessage and its list view calls run there.
     */
    MyOrderListHandler(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading dialog is dismissed before the switch, so it closes for every code,
        // including failures and codes that no case matches. The null check covers a dialog that
        // was never created.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // Each list owns a block of 256 codes: the base code means the page parsed, base + 1 means
        // the JSON could not be parsed, and base + 2 means the request returned null. For example,
        // 768 is 3 × 256 for the unshipped list, and 769 and 770 are its two failures.
        switch (msg.what) {
            // 全部订单：加载成功 / 解析失败 / 无结果
            case 256: {
                // A page-1 result after the list has loaded once is a pull-to-refresh: the old
                // rows are cleared and replaced by the new page before the refresh header closes.
                if (this.activity.allLoaded && this.activity.allPage == 1) {
                    this.activity.allList.clear();
                    this.activity.allList.addAll(this.activity.allPageList);
                    this.activity.allPageList.clear();
                    activity.allListView.onRefreshComplete();
                }
                else if (this.activity.allLoaded && this.activity.allPage != 1) {
                    // A later page after the first load is a load-more and is appended: page 2
                    // with ten orders grows a ten-row list to twenty.
                    this.activity.allList.addAll(this.activity.allPageList);
                    this.activity.allPageList.clear();
                    activity.allListView.onLoadMoreComplete();
                }
                // This check is separate from the chain above and sees allLoaded before it is set.
                // Trace: the first message arrives with allLoaded false and allPage 1, skips the
                // chain above and builds the adapter here. Later messages have already gone
                // through the chain and end in notifyDataSetChanged.
                if (!this.activity.allLoaded && this.activity.allPage == 1) {
                    this.activity.allList.addAll(this.activity.allPageList);
                    this.activity.allPageList.clear();
                    // The adapter is given allList itself, so later clear and addAll calls on that
                    // list show up after notifyDataSetChanged without a new adapter.
                    this.activity.allAdapter = new OrderAdapter(this.activity, this.activity.allList);
                    this.activity.allListView.setAdapter(this.activity.allAdapter);
                }
                else {
                    this.activity.allAdapter.notifyDataSetChanged();
                }
                // Set only after both checks, so the first message takes the first-load path and
                // later ones take the refresh or append path.
                this.activity.allLoaded = true;
                break;
            }
            case 257: {
                // Sent when a loader fails to parse the reply. Only a short toast is shown; the
                // list, buffer and flags stay as they were.
                Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            }
            case 258: {
                // Sent when the request returned null. Again only a toast appears and no list
                // changes.
                Toast.makeText(this.activity, "您还没有类型订单", Toast.LENGTH_SHORT).show();
                break;
            }
            // 待付款订单
            case 512: {
                // Same steps as the all-orders case, driven by unpaidPage and unpaidLoaded.
                // MyOrderStateThreePagingListener sets unpaidPage to 1 on refresh and raises it on
                // load-more.
                if (this.activity.unpaidLoaded && this.activity.unpaidPage == 1) {
                    this.activity.unpaidList.clear();
                    this.activity.unpaidList.addAll(this.activity.unpaidPageList);
                    this.activity.unpaidPageList.clear();
                    activity.unpaidListView.onRefreshComplete();
                }
                else if (this.activity.unpaidLoaded && this.activity.unpaidPage != 1) {
                    this.activity.unpaidList.addAll(this.activity.unpaidPageList);
                    this.activity.unpaidPageList.clear();
                    activity.unpaidListView.onLoadMoreComplete();
                }
                if (!this.activity.unpaidLoaded && this.activity.unpaidPage == 1) {
                    this.activity.unpaidList.addAll(this.activity.unpaidPageList);
                    this.activity.unpaidPageList.clear();
                    this.activity.unpaidAdapter = new OrderAdapter(this.activity,
                            this.activity.unpaidList);
                    this.activity.unpaidListView.setAdapter(this.activity.unpaidAdapter);
                }
                else {
                    this.activity.unpaidAdapter.notifyDataSetChanged();
                }
                this.activity.unpaidLoaded = true;
                break;
            }
            case 513: {
                Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            }
            case 514: {
                Toast.makeText(this.activity, "您还没有类型订单", Toast.LENGTH_SHORT).show();
                break;
            }
            // 状态 2 的订单
            case 768: {
                // Same steps for the unshipped list. MyOrderStateTwoLoader posts 768, 769 and 770
                // for this block.
                if (this.activity.unshippedLoaded && this.activity.unshippedPage == 1) {
                    this.activity.unshippedList.clear();
                    this.activity.unshippedList.addAll(this.activity.unshippedPageList);
                    this.activity.unshippedPageList.clear();
                    activity.unshippedListView.onRefreshComplete();
                }
                else if (this.activity.unshippedLoaded && this.activity.unshippedPage != 1) {
                    this.activity.unshippedList.addAll(this.activity.unshippedPageList);
                    this.activity.unshippedPageList.clear();
                    activity.unshippedListView.onLoadMoreComplete();
                }
                if (!this.activity.unshippedLoaded && this.activity.unshippedPage == 1) {
                    this.activity.unshippedList.addAll(this.activity.unshippedPageList);
                    this.activity.unshippedPageList.clear();
                    this.activity.unshippedAdapter = new OrderAdapter(this.activity,
                            this.activity.unshippedList);
                    this.activity.unshippedListView.setAdapter(this.activity.unshippedAdapter);
                }
                else {
                    this.activity.unshippedAdapter.notifyDataSetChanged();
                }
                this.activity.unshippedLoaded = true;
                break;
            }
            case 769: {
                Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            }
            case 770: {
                Toast.makeText(this.activity, "您还没有类型订单", Toast.LENGTH_SHORT).show();
                break;
            }
            // 状态 3 的订单
            case 1024: {
                // Same steps for the unreceived list, whose codes MyOrderStateThreeLoader posts.
                if (this.activity.unreceivedLoaded && this.activity.unreceivedPage == 1) {
                    this.activity.unreceivedList.clear();
                    this.activity.unreceivedList.addAll(this.activity.unreceivedPageList);
                    this.activity.unreceivedPageList.clear();
                    activity.unreceivedListView.onRefreshComplete();
                }
                else if (this.activity.unreceivedLoaded && this.activity.unreceivedPage != 1) {
                    this.activity.unreceivedList.addAll(this.activity.unreceivedPageList);
                    this.activity.unreceivedPageList.clear();
                    activity.unreceivedListView.onLoadMoreComplete();
                }
                if (!this.activity.unreceivedLoaded && this.activity.unreceivedPage == 1) {
                    this.activity.unreceivedList.addAll(this.activity.unreceivedPageList);
                    this.activity.unreceivedPageList.clear();
                    this.activity.unreceivedAdapter = new OrderAdapter(this.activity,
                            this.activity.unreceivedList);
                    this.activity.unreceivedListView.setAdapter(this.activity.unreceivedAdapter);
                }
                else {
                    this.activity.unreceivedAdapter.notifyDataSetChanged();
                }
                this.activity.unreceivedLoaded = true;
                break;
            }
            case 1025: {
                Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1026: {
                Toast.makeText(this.activity, "您还没有类型订单", Toast.LENGTH_SHORT).show();
                break;
            }
            // 状态 4 的订单
            case 1280: {
                // Same steps for the uncommented list, which MyOrderStateFourLoader feeds.
                if (this.activity.uncommentedLoaded && this.activity.uncommentedPage == 1) {
                    this.activity.uncommentedList.clear();
                    this.activity.uncommentedList.addAll(this.activity.uncommentedPageList);
                    this.activity.uncommentedPageList.clear();
                    activity.uncommentedListView.onRefreshComplete();
                }
                else if (this.activity.uncommentedLoaded && this.activity.uncommentedPage != 1) {
                    this.activity.uncommentedList.addAll(this.activity.uncommentedPageList);
                    this.activity.uncommentedPageList.clear();
                    activity.uncommentedListView.onLoadMoreComplete();
                }
                if (!this.activity.uncommentedLoaded && this.activity.uncommentedPage == 1) {
                    this.activity.uncommentedList.addAll(this.activity.uncommentedPageList);
                    this.activity.uncommentedPageList.clear();
                    this.activity.uncommentedAdapter = new OrderAdapter(this.activity,
                            this.activity.uncommentedList);
                    this.activity.uncommentedListView.setAdapter(this.activity.uncommentedAdapter);
                }
                else {
                    this.activity.uncommentedAdapter.notifyDataSetChanged();
                }
                this.activity.uncommentedLoaded = true;
                break;
            }
            case 1281: {
                Toast.makeText(this.activity, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1282: {
                Toast.makeText(this.activity, "您还没有类型订单", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
