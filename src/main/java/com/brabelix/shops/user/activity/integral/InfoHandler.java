/*
 * Applies the results that the detail loaders leave on the activity's shared fields, once they
 * post message 136 on success or 153 on failure. The loading dialog is dismissed before the switch
 * for every message, so any outcome ends the wait. On 136 the name, id text, phone text and
 * picture are shown.
 */
package com.brabelix.shops.user.activity.integral;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

class InfoHandler extends Handler {
	
	final IntegralRecordInfoActivity activity;
	
	InfoHandler(IntegralRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 136:
			activity.centerLabel.setText(activity.typeName);
			activity.centerText.setText(activity.tradeId);
			activity.unusedText.setText(activity.remark);
			
			Log.i("====", activity.recordNo);
			// A blank or empty picture path falls back to the default icon instead of asking the
			// image loader for a resolved URL.
			if (!activity.recordNo.trim().equals("")) {
				activity.imageLoader.id(activity.statusImage)
					.image(HttpUtil.resolve(activity.recordNo));
			} else {
				activity.statusImage.setImageResource(R.drawable.user_defalut_icon);
			}
			break;
		case 153:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
}
