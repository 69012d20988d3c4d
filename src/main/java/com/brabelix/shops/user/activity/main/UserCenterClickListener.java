/*
 * Handles clicks in the user-center screen by view id. Most entries re-check login and open their
 * screen for a logged-in user or the login screen otherwise; the refresh icon instead animates and
 * starts the fragment's refreshTask on a new thread. The shop entry also requires a location fix
 * and picks between managing and creating a shop from the user's shop id.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.address.AddressManageActivity;
import com.brabelix.shops.user.activity.integral.IntegralManageActivity;
import com.brabelix.shops.user.activity.person.CartActivity;
import com.brabelix.shops.user.activity.person.FavoriteActivity;
import com.brabelix.shops.user.activity.person.GroupOrderActivity;
import com.brabelix.shops.user.activity.person.MyEnvelopeListActivity;
import com.brabelix.shops.user.activity.person.PersonActivity;
import com.brabelix.shops.user.activity.person.PersonPictureActivity;
import com.brabelix.shops.user.activity.shop.CreateShopActivity;
import com.brabelix.shops.user.activity.shop.MyShopMainActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;

class UserCenterClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;
	UserCenterClickListener(UserCenterFragment fragment){this.fragment=fragment;}
	@Override
	public void onClick(View v) {
		// Prepared login intent serves as the fallback for every logged-out branch and for the
		// login button itself.
		Intent intent = new Intent();
		intent.setClass(fragment.activity, LoginActivity.class);		
		switch (v.getId()) {
			case R.id.person_layout_btn :	
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, PersonActivity.class);
					fragment.startActivity(intent);
				}else{
				  fragment.startActivity(intent);
				}
				break;
			case R.id.person_refresh_login:
				// UserLoginTask uses the userName and password captured by the fragment's
				// onResume, and its result goes to the fragment's handler.
				fragment.refreshButton.startAnimation(fragment.refreshAnimation);
				new Thread(fragment.refreshTask).start();
				
				break;
			case R.id.person_login:
				fragment.startActivity(intent);
				break;
			case R.id.person_pic:			
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){	
					// Uses the user cached by onResume; a null or blank avatar path shows a toast
					// instead of the picture screen.
					String avatar=fragment.user.getPic();
					if(avatar!=null&&!avatar.trim().equals("")){
						intent = new Intent();
					    intent.setClass(fragment.activity,PersonPictureActivity.class);
					    fragment.startActivity(intent);
					}else{
						 Toast.makeText(fragment.activity, "请先上传头像", Toast.LENGTH_SHORT).show();
					}
				}else{
				     fragment.startActivity(intent);
				}
				break;
			// Same pattern as the profile entry: logged in opens the screen, otherwise the login
			// intent.
			case R.id.person_icon_cart_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, CartActivity.class);
					fragment.startActivity(intent);
				}else{
				  fragment.startActivity(intent);
				}
				break;
			case R.id.person_icon_wallet_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, IntegralManageActivity.class);
					fragment.startActivity(intent);
				}else{
				  fragment.startActivity(intent);
				}
				break;
			case R.id.person_icon_envelope_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, MyEnvelopeListActivity.class);
					fragment.startActivity(intent);
				}else{
				  fragment.startActivity(intent);
				}
				break;
			case R.id.person_icon_lucky_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, GroupOrderActivity.class);			
					fragment.startActivity(intent);
				}else{
				   fragment.startActivity(intent);
				}
				break;
			case R.id.person_icon_collection_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){			
					intent = new Intent();
					intent.setClass(fragment.activity, FavoriteActivity.class);			
					fragment.startActivity(intent);
				}else{
				   fragment.startActivity(intent);
				}
				break;
			case R.id.person_icon_shop_lin:
				  // Both login and a located position are needed, and the user is re-read from the
				  // application rather than taken from the fragment cache.
				  boolean isLogin=fragment.app.isLogin();
				  if(isLogin&&fragment.app.isLocated()){	
					fragment.user=fragment.app.getCurrentUser();
					// A null user does nothing; a shop id above 0 opens the shop, while 0 or below
					// opens shop creation.
					if(fragment.user!=null){
						intent=new Intent();
					    if(fragment.user.getShopId()>0){ //当前用户拥有店铺			
						   intent.setClass(fragment.activity, MyShopMainActivity.class);
						   fragment.startActivity(intent);
					    }else{
						   intent.setClass(fragment.activity, CreateShopActivity.class);
						   fragment.startActivity(intent);
					   }
					}
				}else{
				    Toast.makeText(fragment.activity, "请先登录并定位", Toast.LENGTH_LONG).show();
				}
			    break;
			case R.id.person_icon_address_lin:
				fragment.loggedIn=fragment.app.isLogin();
				if(fragment.loggedIn){
				  intent=new Intent();
				  intent.setClass(fragment.activity,
						AddressManageActivity.class);
				  fragment.startActivity(intent);
				}else{
				  fragment.startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	
}
