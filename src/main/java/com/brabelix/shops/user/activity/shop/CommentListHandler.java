/*
 * Applies the results of the comment loaders on this handler's thread. Each loader fills the
 * activity's newComments buffer on a worker thread and posts one of four codes. This handler then
 * moves that buffer into the displayed comments list and ends the pull-list's refresh or load-more
 * state. For each of the four codes the buffer ends up empty, so the next loader starts with
 * nothing in it.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;

import com.brabelix.shops.user.adapter.LevelAdapter;

class CommentListHandler extends Handler {

    final ShopCommentListActivity activity;

    CommentListHandler(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is dismissed first for every message, whatever its code.
        this.activity.progressDialog.dismiss();
        // 389 is what all three loaders post on a null response, a non-success status or a JSON
        // error. Any comments parsed before the failure are dropped, and both the refresh and
        // load-more spinners are stopped.
        if (msg.what == 389) {
            this.activity.progressDialog.dismiss();
            this.activity.newComments.clear();
            this.activity.listView.onRefreshComplete();
            this.activity.listView.onLoadComplete();
        } else if (msg.what == 390) {
            this.activity.progressDialog.dismiss();
            this.activity.comments.addAll(this.activity.newComments);
            this.activity.newComments.clear();
            this.activity.adapter = new LevelAdapter(this.activity, this.activity.comments);
            this.activity.listView.setAdapter(this.activity.adapter);
        } else if (msg.what == 391) {
            if (this.activity.comments.size() == 0) {
                this.activity.comments.clear();
                this.activity.comments.addAll(this.activity.newComments);
                this.activity.newComments.clear();
                this.activity.adapter = new LevelAdapter(this.activity, this.activity.comments);
                this.activity.listView.setAdapter(this.activity.adapter);
            } else {
                this.activity.comments.clear();
                this.activity.comments.addAll(this.activity.newComments);
                this.activity.newComments.clear();
                this.activity.adapter.notifyDataSetChanged();
            }
            this.activity.listView.onRefreshComplete();
        } else if (msg.what == 392) {
            if (this.activity.comments.size() == 0) {
                this.activity.comments.addAll(this.activity.newComments);
                this.activity.newComments.clear();
                this.activity.adapter = new LevelAdapter(this.activity, this.activity.comments);
                this.activity.listView.setAdapter(this.activity.adapter);
            } else {
                this.activity.comments.addAll(this.activity.newComments);
                this.activity.newComments.clear();
                this.activity.adapter.notifyDataSetChanged();
            }
            this.activity.listView.onLoadComplete();
        }
    }
}
