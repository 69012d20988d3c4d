/*
 * Handles taps from GroupDetailActivity's seven clickable views by switching on the view id and
 * reading the activity's fields at click time. The rank list, winners and join actions first
 * re-read login state from the application and send logged-out users to LoginActivity. Join also
 * needs the agreement checkbox ticked.
 */
package com.brabelix.shops.user.activity.group;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.order.GroupProcessOrderActivity;
import com.brabelix.shops.user.activity.order.GroupRankActivity;
import com.brabelix.shops.user.activity.order.GroupRankWinningActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;

class GroupDetailClickListener implements View.OnClickListener {

	final GroupDetailActivity activity;

	GroupDetailClickListener(GroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_detail_back_btn: {
			// -1 is Activity.RESULT_OK; the launching intent is handed back as the result data.
			activity.setResult(-1, activity.getIntent());
			activity.finish();
			break;
		}
		case R.id.group_detail_rank_list: {
			// Re-read on every tap so that a login completed since onCreate is honoured.
			activity.loggedIn = activity.app.isLoggedIn();
			if (activity.loggedIn) {
				Intent intent = new Intent();
				intent.setClass(activity, GroupRankActivity.class);
				intent.putExtra("group", activity.group);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
		case R.id.group_buy_btn: {
			activity.loggedIn = activity.app.isLoggedIn();
			if (activity.loggedIn) {
				// Only a ticked agreement lets the order screen open with the group.
				if (activity.agreeCheckBox.isChecked()) {
					Intent intent = new Intent();
					intent.setClass(activity,
							GroupProcessOrderActivity.class);
					intent.putExtra("group", activity.group);
					activity.startActivity(intent);
				} else {
					Toast.makeText(activity, "同意该抽奖规则即可参与抽奖", Toast.LENGTH_SHORT).show();
					// Taking focus makes the scroll view bring the rules into view. Focusability
					// is then turned off, and onScrollChanged turns it back on.
					activity.rulesLayout.requestFocus();
					activity.rulesLayout.setFocusable(false);
					activity.rulesLayout.setFocusableInTouchMode(false);
				}
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
		case R.id.group_detail_agree_lin: {
			// Tapping the row flips the checkbox, so the row behaves like the checkbox itself.
			if (activity.agreeCheckBox.isChecked()) {
				activity.agreeCheckBox.setChecked(false);
			} else {
				activity.agreeCheckBox.setChecked(true);
			}
			break;
		}
		case R.id.group_detail_to_shop: {
			Intent intent = new Intent();
			intent.setClass(activity, ShopDetailActivity.class);
			// ShopDetailActivity receives only the shop id, not the shop object.
			intent.putExtra("shop_id", activity.shop.getId());
			activity.startActivity(intent);
			break;
		}
		case R.id.group_detail_call_shop_phone: {
			if (activity.phone != null) {
			// ACTION_CALL dials immediately instead of opening the dialer, and it requires the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+activity. phone));
			activity.startActivity(intent);
			} else {
				Toast.makeText(activity, "该店铺暂无提供电话号码", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case R.id.group_detail_to_winning_numbers: {
			activity.loggedIn = activity.app.isLoggedIn();
			if (activity.loggedIn) {
				Intent intent = new Intent();
				intent.setClass(activity, GroupRankWinningActivity.class);
				intent.putExtra("group", activity.group);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
		// Taps from views with any other id are ignored.
		default: {
			break;
		}
		}
	}
}
