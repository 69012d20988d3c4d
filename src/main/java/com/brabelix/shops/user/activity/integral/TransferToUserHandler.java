/*
 * Applies user-lookup and transfer outcomes. 309 means receiverUser was filled and 310 means the
 * lookup failed. 312 follows a completed transfer, 313 a refusal with server text, and 320 a
 * request or parse error. The loading dialog, if any, is dismissed first for every code.
 */
package com.brabelix.shops.user.activity.integral;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class TransferToUserHandler extends Handler {
	
	final TransferToUserActivity activity;
	
	TransferToUserHandler(TransferToUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		
		switch (msg.what) {
		case 309:
			activity.contactsButton.setVisibility(View.VISIBLE);
			activity.contactsButton.setImageResource(R.drawable.true_icon);
			
			// receiverId is taken from the looked-up user here, and UserTransferTask later sends
			// it as goal_id. The nickname is shown so the receiver can be seen before sending.
			activity.receiverId = activity.receiverUser.getId();
			activity.receiverInput.setText(activity.receiverUser.getNickName());
			break;
		case 310:
			activity.contactsButton.setVisibility(View.VISIBLE);
			activity.contactsButton.setImageResource(R.drawable.false_icon);
			break;
		case 312:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 313:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 320:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
