/*
 * Opens the order list for the tapped order-state button, or the login screen when no user is
 * logged in.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.person.MyOrderListActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;

class OrderStateClickListener implements View.OnClickListener{
	final UserCenterFragment fragment;
	OrderStateClickListener(UserCenterFragment fragment){this.fragment=fragment;}
	@Override
	public void onClick(View v) {
		// The login state is re-read on every click and written back to the fragment's shared
		// loggedIn field.
		fragment.loggedIn=fragment.app.isLogin();
		if(fragment.loggedIn){			
			Intent intent=new Intent();
			intent.setClass(fragment.activity, MyOrderListActivity.class);	
			// Each order button maps to a "state" extra from 0 to 4; an unknown id starts the
			// order list with no extra.
			switch(v.getId()){	
			case  R.id.person_order1_pay:
			  intent.putExtra("state", 0);
			  break;
			case  R.id.person_order2_send:
			  intent.putExtra("state", 1);
			  break;
			case  R.id.person_order3_receive:
			  intent.putExtra("state", 2);
			  break;
			case  R.id.person_order4_comments:
			  intent.putExtra("state", 3);
			  break;
			case  R.id.person_order5_finish:
			  intent.putExtra("state", 4);
			  break;
			  default :
				  break;
			}		
			fragment.startActivity(intent);
		}else{
		    Intent intent=new Intent();
			intent.setClass(fragment.activity, LoginActivity.class);
			fragment.startActivity(intent);
		}
		
	}
	

	

}
