/*
 * Routes clicks on SettingsFragment's menu rows to the matching screen or action, keyed by the
 * clicked view's id. The update row shows a loading dialog and starts the fragment's
 * checkVersionTask on a new thread; VersionHandler later dismisses that dialog.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.QrCodeScanningActivity;
import com.brabelix.shops.user.activity.more.AboutActivity;
import com.brabelix.shops.user.activity.more.FeedBackActivity;
import com.brabelix.shops.user.activity.more.ShareSetActivity;
import com.brabelix.shops.user.view.LoadingDialog;

class SettingsClickListener implements View.OnClickListener{
	final SettingsFragment fragment;
	SettingsClickListener(SettingsFragment fragment){this.fragment=fragment;}
	@Override
	public void onClick(View v) {
		Intent intent=null;
		switch(v.getId()){
		  case  R.id.more_item_share:
			intent=new Intent();
			intent.setClass(fragment.activity, ShareSetActivity.class);
			fragment.startActivity(intent);
			break;
		 case R.id.more_item_scan :
		     intent = new Intent();
			intent.setClass(fragment.activity, QrCodeScanningActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing scanner instance; the
			// result comes back to the fragment under request code 1.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(intent, 1);
			break;
		case R.id.more_item_clearcache :
			// This row only shows a toast; nothing here touches a cache.
			Toast.makeText(fragment.activity, "缓存清理成功", Toast.LENGTH_SHORT)
					.show();
			break;		
		case R.id.more_item_update:
			// The dialog is stored on the fragment before the thread starts so that VersionHandler
			// can dismiss it on message 402 or 403.
			fragment.progressDialog = new LoadingDialog().createDialog(fragment.activity, "");
			fragment.progressDialog.show();
			new Thread(fragment.checkVersionTask).start();
			break;
		case R.id.more_item_feedback:
			intent = new Intent();
			intent.setClass(fragment.activity, FeedBackActivity.class);
			fragment.startActivity(intent);
			break;
		case R.id.more_item_about:
			intent = new Intent();
			intent.setClass(fragment.activity, AboutActivity.class);
			fragment.startActivity(intent);
			break;
		case  R.id.more_item_servicetel:
			intent =
					new Intent("android.intent.action.CALL",
					Uri.parse("tel:000-0000-0000"));
			fragment.startActivity(intent);
			break;
		// The sound and text-size rows also use this listener and fall through here with no
		// action.
		default :
			break;
	  }	
   }
}
