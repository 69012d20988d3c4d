/*
 * Routes clicks on the winners screen by view id. Back closes the screen with RESULT_CANCELED, the
 * time button opens the activity's date picker, and two tab buttons swap between the ranking list
 * and the winner list. The share button opens GroupShareListActivity for the same group. The tab
 * cases only change colours, visibility and header text; they load no data.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brabelix.shops.user.R;

class GroupRankWinningClickListener implements View.OnClickListener {
    final GroupRankWinningActivity activity;

    GroupRankWinningClickListener(GroupRankWinningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_rank_winning_back_btn:
                // The activity's own incoming intent is returned as the result data along with the
                // cancel code.
                activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                activity.finish();
                break;
            case R.id.group_rank_winning_time_btn:
                DatePickerDialog dialog = activity.createDatePickerDialog();
                dialog.show();
                break;
            case R.id.group_rank_winning_btn1:{
                // The selected tab gets white text on md_tra_primary and the other tab dark text
                // on white; the second tab case mirrors this.
                activity.rankButton.setTextColor(Color.parseColor("#FFFFFF"));
                activity.rankButton.setBackgroundResource(R.drawable.md_tra_primary);
                activity.winnerButton.setTextColor(Color.parseColor("#222222"));
                activity.winnerButton.setBackgroundResource(R.drawable.background_white);
                activity.winnerListView.setVisibility(View.GONE);
                activity.rankListView.setVisibility(View.VISIBLE);
                // Header labels read number, phone number and trailing digits, matching the
                // GroupOrder rows of the ranking list.
                activity.rankTitleText.setText("编号");
                activity.rankCountText.setText("手机号码");
                activity.rankDescText.setText("尾数");
                break;
            }
            case R.id.group_rank_winning_btn2:{
                activity.rankButton.setTextColor(Color.parseColor("#222222"));
                activity.rankButton.setBackgroundResource(R.drawable.background_white);
                activity.winnerButton.setTextColor(Color.parseColor("#FFFFFF"));
                activity.winnerButton.setBackgroundResource(R.drawable.md_tra_primary);
                activity.rankListView.setVisibility(View.GONE);
                activity.winnerListView.setVisibility(View.VISIBLE);
                activity.rankTitleText.setText("编号");
                // For the winner list, the middle and last headers become user name and referral
                // count, matching the User and count maps in winnerItems.
                activity.rankCountText.setText("用户名");
                activity.rankDescText.setText("推荐人数");
                break;
            }
            case R.id.group_rank_winning_more_share :{
                Intent intent = new Intent();
                intent.setClass(activity, GroupShareListActivity.class);
                // Passing group through putExtra requires its type to be Serializable or
                // Parcelable.
                intent.putExtra("group", activity.group);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
