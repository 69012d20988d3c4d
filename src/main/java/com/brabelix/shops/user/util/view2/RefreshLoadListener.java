package com.brabelix.shops.user.util.view2;

import com.brabelix.shops.user.util.view.PullRefreshListener;

/**
 * view2.PullListView 的刷新 / 加载更多回调（同 PullRefreshListener）
 */
public interface RefreshLoadListener extends PullRefreshListener {
}
