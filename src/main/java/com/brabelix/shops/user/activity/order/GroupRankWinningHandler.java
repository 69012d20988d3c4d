/*
 * Handles what GroupRankWinningActivity's loaders post to its handler. Message 1345 builds ranking
 * and winner adapters over the lists GroupRankWinnersLoader filled, 1361 builds a PostAdapter over
 * the prizeItems from GroupRankCommentsLoader, and 1346 toasts message.obj.
 */
package com.brabelix.shops.user.activity.order;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brabelix.shops.user.adapter.PostAdapter;
import com.brabelix.shops.user.adapter.RankingAdapter;
import com.brabelix.shops.user.adapter.UserListAdapter;

class GroupRankWinningHandler extends Handler {
    final GroupRankWinningActivity activity;

    GroupRankWinningHandler(GroupRankWinningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Clearing loading and dismissing the dialog happen for every message before the switch;
        // this is what lets the date listener start another load.
        activity.loading = false;
        activity.loadingDialog.dismiss();
        switch (message.what) {
            case 1345:
                activity.rankAdapter = new RankingAdapter(activity, activity.rankItems);
                activity.rankListView.setAdapter(activity.rankAdapter);
                activity.winnerAdapter = new UserListAdapter(activity, activity.winnerItems);
                activity.winnerListView.setAdapter(activity.winnerAdapter);
                break;
            case 1346:
            {
                String msg = (String) message.obj;
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1361:
                // columnWidth and itemHeight are taken from the activity and handed to PostAdapter
                // unchanged.
                activity.prizeAdapter = new PostAdapter(activity, activity.prizeItems, activity.columnWidth, activity.itemHeight);
                activity.prizeListView.setAdapter(activity.prizeAdapter);
                break;
        }
    }
}
