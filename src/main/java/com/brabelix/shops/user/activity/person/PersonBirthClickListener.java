/*
 * Handles the birthday screen's set and cancel buttons. Set reads the picker, stores year, month
 * and day as strings, and joins them into pendingValue. It then starts loadTask on a new thread
 * behind a progress dialog. Cancel just closes the screen.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class PersonBirthClickListener implements OnClickListener{
	final PersonBirthActivity activity;

	PersonBirthClickListener(PersonBirthActivity personBirthActivity) {
		activity = personBirthActivity;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.person_birth_date_set){
			//保存当前选择日期的时间-----------------------
			activity.datePicker.clearFocus();
			int year = activity.datePicker.getYear();
			// DatePicker months are zero-based, so March comes back as 2 and is stored as 3.
			int month = activity.datePicker.getMonth()+1;
			int day = activity.datePicker.getDayOfMonth();
			// Years of 1900 or earlier do nothing: no request starts and no feedback is shown.
			if(year>1900){
				
				activity.dateText = String.valueOf(year);
				activity.oldDate = String.valueOf(month);
				activity.savedDate = String.valueOf(day);
				
				// No zero padding is applied: 1990, 3 and 7 give 1990-3-7.
				activity.pendingValue = activity.dateText+"-"+activity.oldDate+"-"+activity.savedDate;
				activity.progressDialog = new LoadingDialog().createDialog(activity,"");
				activity.progressDialog.show();
				new Thread(activity.loadTask).start();
			}
		}else if(v.getId() == R.id.person_birth_date_cancel){
			activity.finish();
		}
		
	}

}
