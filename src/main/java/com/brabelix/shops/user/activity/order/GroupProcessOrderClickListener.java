/*
 * Handles clicks on the group order screen. The validation button checks the phone number, then
 * starts the countdown and two background tasks. The submit button compares the entered phone and
 * code with values the handler stored from the SMS reply before starting sendCodeTask. The
 * quantity buttons only show a toast and change nothing.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class GroupProcessOrderClickListener implements OnClickListener {
    
    final GroupProcessOrderActivity activity;

    GroupProcessOrderClickListener(GroupProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	    case R.id.back_process_group_order_btn :
		activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
		activity.finish();
		break;
	    case R.id.process_group_order_num_sub :
		Toast.makeText(activity, "至少选一份", Toast.LENGTH_SHORT).show();
		break;
	    case R.id.process_group_order_num_add :
		Toast.makeText(activity, "至多买一份", Toast.LENGTH_SHORT).show();
		break;
	    case R.id.process_group_order_phone_validation_btn :
		activity.contactName = activity.phoneEdit.getText().toString().trim();
		if ("".equals(activity.contactName)) {
		    Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
		    activity.phoneEdit.setFocusable(true);
		    activity.phoneEdit.requestFocus();
		    break;
		}
		// String.matches must cover the whole input, so this accepts exactly 11 digits: a 1, then
		// 3, 4, 5, 7 or 8, then nine more digits. For example, 13812345678 passes and 12812345678
		// fails.
		if (!activity.contactName.matches("1[34578]\\d{9}$")) {
		    Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		    activity.phoneEdit.setFocusable(true);
		    activity.phoneEdit.requestFocus();
		    break;
		} else {
		    // The button is disabled and shows 60 at once; the countdown's 2066 message enables it
		    // again.
		    activity.sendCodeButton.setEnabled(false);
		    activity.countdown = 60; // 60秒
		    activity.sendCodeButton.setText(activity.countdown + "");
		    
		    new Thread(activity.loadUserTask).start();
		    new Thread(activity.submitTask).start();
		}
		break;
	    case R.id.process_group_order_submit_btn :
		activity.contactName = activity.phoneEdit.getText().toString().trim();
		activity.contactPhone = activity.codeEdit.getText().toString().trim();
		
		if ("".equals(activity.contactName)) {
		    Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
		    activity.phoneEdit.setFocusable(true);
		    activity.phoneEdit.requestFocus();
		    break;
		}
		if ("".equals(activity.contactPhone)) {
		    Toast.makeText(activity, "请输入手机验证码", Toast.LENGTH_SHORT).show();
		    activity.codeEdit.setFocusable(true);
		    activity.codeEdit.requestFocus();
		    break;
		}
		// verifyCode is the phone text saved when the SMS reply arrived and remark is the code
		// from that reply, so editing the number after sending makes this check fail.
		if (activity.contactName.equals(activity.verifyCode) && activity.contactPhone.equals(activity.remark)) {
		    activity.progressDialog = new LoadingDialog().create(activity, "");
		    activity.progressDialog.show();
		    new Thread(activity.sendCodeTask).start();
		}else{
		    Toast.makeText(activity, "验证码不正确", Toast.LENGTH_SHORT).show();
		}
		break;
	}
    }
    
}
