/*
 * Any click closes the picture screen and replaces the default exit transition with a fade-out.
 */
package com.brabelix.shops.user.activity.person;

import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;

class PersonPictureClickListener implements OnClickListener{
	
	final PersonPictureActivity activity;
	
	PersonPictureClickListener(PersonPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		//设置退出动画效果
		activity.overridePendingTransition(0, R.anim.fade_out);
	}

}
