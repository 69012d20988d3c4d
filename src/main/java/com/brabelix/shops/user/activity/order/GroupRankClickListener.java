/*
 * Handles clicks on the group rank screen: back cancels and closes, either winning-numbers control
 * opens GroupRankWinningActivity with the group passed as extra "group", and the two tab buttons
 * switch between the rank and member lists.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;

class GroupRankClickListener implements OnClickListener {
    
    final GroupRankActivity activity;

    GroupRankClickListener(GroupRankActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	case R.id.group_rank_back_btn:
	    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
	    activity.finish();
	    break;
	case R.id.group_rank_winning_numbers:
	case R.id.group_rank_to_winning_numbers:
	    Intent intent = new Intent();
	    intent.setClass(activity, GroupRankWinningActivity.class);
	    intent.putExtra("group", activity.groupBuy);
	    activity.startActivity(intent);
	    break;
	case R.id.group_rank_btn1:
	    // Each tab branch sets both buttons' colour and background and both lists' visibility, so
	    // the result is the same whichever tab was active before.
	    activity.rankTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	    activity.rankTabButton.setBackgroundResource(R.drawable.rounded_registerselect_select);
	    activity.memberTabButton.setTextColor(Color.parseColor("#222222"));
	    activity.memberTabButton.setBackgroundResource(R.drawable.rounded_registerselect_normal);
	    activity.memberList.setVisibility(View.GONE);
	    activity.rankList.setVisibility(View.VISIBLE);
	    // The three column headers are shared by both lists and are rewritten on each switch; this
	    // tab labels them as number, phone number and tail digits.
	    activity.rankCountText.setText("编号");
	    activity.memberCountText.setText("手机号码");
	    activity.timeText.setText("尾数");
	    break;
	case R.id.group_rank_btn2:
	    activity.rankTabButton.setTextColor(Color.parseColor("#222222"));
	    activity.rankTabButton.setBackgroundResource(R.drawable.rounded_registerselect_normal);
	    activity.memberTabButton.setTextColor(Color.parseColor("#FFFFFF"));
	    activity.memberTabButton.setBackgroundResource(R.drawable.rounded_registerselect_select);
	    activity.rankList.setVisibility(View.GONE);
	    activity.memberList.setVisibility(View.VISIBLE);
	    // The member tab keeps the first header and relabels the other two as user name and
	    // referral count.
	    activity.rankCountText.setText("编号");
	    activity.memberCountText.setText("用户名");
	    activity.timeText.setText("推荐人数");
	    break;
	}
    }
    
}
