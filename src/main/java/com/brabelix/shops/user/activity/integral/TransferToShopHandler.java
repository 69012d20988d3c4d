/*
 * Applies shop-lookup and transfer outcomes. 565 marks the number as found and opens the context
 * menu on the phone field, while 564 and 566 mark it with the false icon. 568 closes the screen
 * after a completed transfer, and 569 and 576 only show a toast. The loading dialog, if any, is
 * dismissed first for every code.
 */
package com.brabelix.shops.user.activity.integral;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class TransferToShopHandler extends Handler {
	
	final TransferToShopActivity activity;
	
	TransferToShopHandler(TransferToShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		
		switch (msg.what) {
		case 565:
			// Registering, opening and then unregistering shows the context menu once, without
			// leaving a long-press menu attached to the phone field afterwards.
			activity.registerForContextMenu(activity.phoneInput);
			activity.openContextMenu(activity.phoneInput);
			activity.unregisterForContextMenu(activity.phoneInput);
			activity.contactsButton.setVisibility(View.VISIBLE);
			activity.contactsButton.setImageResource(R.drawable.true_icon);
			break;
		case 566:
			activity.contactsButton.setVisibility(View.VISIBLE);
			activity.contactsButton.setImageResource(R.drawable.false_icon);
			break;
		case 564:
			activity.contactsButton.setVisibility(View.VISIBLE);
			activity.contactsButton.setImageResource(R.drawable.false_icon);
			break;
		case 568:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 569:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 576:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
