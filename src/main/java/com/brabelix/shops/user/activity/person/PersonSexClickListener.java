/*
 * Handles the gender screen's rows, 2 for female and 1 for male, plus cancel. Picking the current
 * value just closes the screen. Picking the other value sets activity.sex first, because saveTask
 * reads it, then starts the update on a new thread behind a loading dialog.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class PersonSexClickListener implements OnClickListener{

	final PersonSexActivity activity;
	
	PersonSexClickListener(PersonSexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_sex_activity_female_lin://女
			if(activity.sex==2){
				activity.finish();
			}else{
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.sex = 2;
				new Thread(activity.saveTask).start();
			}				
			break;
		case R.id.person_sex_activity_male_lin://男
			if(activity.sex==1){
				activity.finish();
			}else{				
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.sex = 1;
				new Thread(activity.saveTask).start();		
			}
			break;
		case R.id.person_sex_activity_cancel://退出
			activity.finish();
			break;
		default:
			break;
		};
	}

}
