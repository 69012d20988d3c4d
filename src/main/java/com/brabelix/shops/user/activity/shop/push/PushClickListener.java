/*
 * Routes clicks on the push screen. Back finishes the screen. The two choose rows open selector
 * screens for a result, with request code 787 for the commodity and 788 for users. Submit
 * validates both selections, builds the id string, and starts PushTask on a new thread behind a
 * loading dialog.
 */
package com.brabelix.shops.user.activity.shop.push;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.commodity.PromoCommodityListActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.CheckUtil;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * 推送页面点击事件
 * 
 *
 */
class PushClickListener implements View.OnClickListener {

	final PushCommodityActivity activity;
	
	PushClickListener(PushCommodityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.push_commodity_submit:
				if (activity.selectedCommodity == null) {
					Toast.makeText(activity,
							"请先选择需要推送的商品", Toast.LENGTH_LONG).show();
					return;
				} else if (activity.selectedUsers == null ||
						activity.selectedUsers.size() < 1) {
					Toast.makeText(activity, "请选择附近的用户",
							Toast.LENGTH_LONG).show();
					return;
				} else {
					// userIds is rebuilt from scratch on each submit as a comma-separated list:
					// users 5 and 9 give "5,9," and then the trailing comma is cut to give "5,9".
					activity.userIds = "";
					for (Object object : activity.selectedUsers) {
						User curUser = (User) object;
						activity.userIds = activity.userIds + curUser.getId() + ",";
					}
					activity.userIds = activity.userIds.substring(0, activity.userIds.length() - 1);
					activity.commodityId = activity.selectedCommodity.getId();
					// If CheckUtil rejects the id string or the commodity id is not positive,
					// nothing happens and no message is shown.
					if (CheckUtil.isValid(activity.userIds) && activity.commodityId > 0) {
						activity.progressDialog = new LoadingDialog().createDialog(activity, "正在推送中,请稍后...");
						activity.progressDialog.show();
						// 执行推送
						new Thread(activity.pushRunnable).start();
					}
				}
				break;
			case R.id.push_commodity_back_btn:
				activity.finish();
				break;
			case R.id.push_activity_choose_commodity: // 选择商品
				Intent promoIntent = new Intent();
				promoIntent.setClass(activity, PromoCommodityListActivity.class);
				promoIntent.putExtra("shop_id", activity.shop.getId());
				activity.startActivityForResult(promoIntent, 787);
				break;
			case R.id.push_activity_choose_user: // 添加用户
				Intent intent = new Intent();
				intent.setClass(activity, PushNearUserListActivity.class);
				intent.putExtra("shop_id", activity.shop.getId());
				// The shop's getCreateTime value is passed as "shop_integral", which
				// PushNearUserListActivity parses as the available points.
				intent.putExtra("shop_integral", activity.shop.getCreateTime());
				activity.startActivityForResult(intent, 788);
				break;
		}
	}

}
