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
		  case  R.id.settings_share_set_layout:
			intent=new Intent();
			intent.setClass(fragment.activity, ShareSetActivity.class);
			fragment.startActivity(intent);
			break;
		 case R.id.settings_scan_qr_layout :
		     intent = new Intent();
			intent.setClass(fragment.activity, QrCodeScanningActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivityForResult(intent, 1);
			break;
		case R.id.settings_cache_layout :
			Toast.makeText(fragment.activity, "缓存清理成功", Toast.LENGTH_SHORT)
					.show();
			break;		
		case R.id.settings_check_update_layout:
			fragment.progressDialog = new LoadingDialog().createDialog(fragment.activity, "");
			fragment.progressDialog.show();
			new Thread(fragment.checkVersionTask).start();
			break;
		case R.id.feedback_layout:
			intent = new Intent();
			intent.setClass(fragment.activity, FeedBackActivity.class);
			fragment.startActivity(intent);
			break;
		case R.id.settings_about_layout:
			intent = new Intent();
			intent.setClass(fragment.activity, AboutActivity.class);
			fragment.startActivity(intent);
			break;
		case  R.id.contact_connect_layout:
			intent =
					new Intent("android.intent.action.CALL",
					Uri.parse("tel:000-0000-0000"));
			fragment.startActivity(intent);
			break;
		default :
			break;
	  }	
   }
}
