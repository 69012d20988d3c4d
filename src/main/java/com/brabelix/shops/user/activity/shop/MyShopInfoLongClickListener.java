/*
 * Long-pressing one of the four picture tiles toggles that tile's edit overlay between GONE and
 * VISIBLE; MyShopInfoHandler hides the overlay again after each delete attempt.
 */
package com.brabelix.shops.user.activity.shop;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.brabelix.shops.user.R;

class MyShopInfoLongClickListener implements OnLongClickListener {
	
	MyShopInfoActivity activity;
	
	MyShopInfoLongClickListener(MyShopInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		
		switch (view.getId()) {
		
			case R.id.pic_item_layout1:
				
				// Any state other than GONE, including INVISIBLE, counts as shown, so the press
				// hides it.
				if (activity.logoEditView.getVisibility() == View.GONE) {
					activity.logoEditView.setVisibility(View.VISIBLE);
				} else {
					activity.logoEditView.setVisibility(View.GONE);
				}
				break;
			
			case R.id.pic_item_layout2:
				if (activity.bannerEditView.getVisibility() == View.GONE) {
					activity.bannerEditView.setVisibility(View.VISIBLE);
				} else {
					activity.bannerEditView.setVisibility(View.GONE);
				}
				break;
				
			case R.id.pic_item_layout3:
				if (activity.frontEditView.getVisibility() == View.GONE) {
					activity.frontEditView.setVisibility(View.VISIBLE);
				} else {
					activity.frontEditView.setVisibility(View.GONE);
				}
				break;
				
			case R.id.pic_item_layout4:
				if (activity.backEditView.getVisibility() == View.GONE) {
					activity.backEditView.setVisibility(View.VISIBLE);
				} else {
					activity.backEditView.setVisibility(View.GONE);
				}
				break;
		
		}
		
		// Returning true consumes the press for every view, so no click event follows the long
		// press.
		return true;
		
	}
	
}
