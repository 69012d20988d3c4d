/*
 * Applies results from the group order screen's worker threads on the main thread: 2065 and 2066
 * drive the countdown button, 2067 to 2069 report the SMS request, and 2070 to 2072 report order
 * creation.
 */
package com.brabelix.shops.user.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class GroupProcessOrderHandler extends Handler {

    final GroupProcessOrderActivity activity;

    GroupProcessOrderHandler(GroupProcessOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
	switch (message.what) {
	case 2065:
	    activity.sendCodeButton.setText(activity.countdown + "");
	    break;
	case 2066:
	    activity.sendCodeButton.setEnabled(true);
	    activity.sendCodeButton.setText("验证");
	    break;
	case 2067:
	    Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
	    // The submit click compares against these two values, pairing the phone number as it reads
	    // now with the server's code.
	    activity.verifyCode = activity.phoneEdit.getText().toString().trim();
	    activity.remark = (String) message.obj;
	    break;
	case 2068:
	    Toast.makeText(activity, (String) message.obj, Toast.LENGTH_SHORT).show();
	    break;
	case 2069:
	    Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
	    break;
	case 2070:
	    // 关闭提示
	    activity.progressDialog.dismiss();
	    // 提交结果
	    Toast.makeText(activity, "提交成功", Toast.LENGTH_LONG).show();

	    Intent intent = new Intent();
	    intent.setClass(activity, GroupOrderSuccessActivity.class);
	    activity.startActivity(intent);
	    activity.finish();
	    break;
	case 2071:
	    // Only the order results dismiss progressDialog, which the submit click creates before
	    // starting its task.
	    activity.progressDialog.dismiss();
	    Toast.makeText(activity, (String) message.obj, Toast.LENGTH_LONG).show();
	    break;
	case 2072:
	    activity.progressDialog.dismiss();
	    Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
	    break;
	}
    }

}
