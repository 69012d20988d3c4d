/*
 * Applies the outcome of background shop tasks to the info screen. Every message first dismisses
 * loadingDialog, so a dialog must exist before any task that posts here is started. Codes 80 and
 * 81 match what ShopImageDeleteTask sends, and 512, 769 and 771 match ShopInfoLoadTask.
 */
package com.brabelix.shops.user.activity.shop;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;

class MyShopInfoHandler extends Handler {
	
	MyShopInfoActivity activity;
	
	MyShopInfoHandler(MyShopInfoActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		
		activity.loadingDialog.dismiss();
		if (msg.what == 80) {
			// On success the slot named by loadState shows the placeholder image, loses its edit
			// overlay and has its picture field set to null. For example, loadState 2 clears the
			// banner and pic2.
			switch (activity.loadState) {
			case 1:
				activity.logoView.setImageResource(R.drawable.nopic);
				activity.logoEditView.setVisibility(View.GONE);
				activity.shop.setPic1(null);
				break;
			case 2:
				activity.bannerView.setImageResource(R.drawable.nopic);
				activity.bannerEditView.setVisibility(View.GONE);
				activity.shop.setPic2(null);
				break;
			case 3:
				activity.frontView.setImageResource(R.drawable.nopic);
				activity.frontEditView.setVisibility(View.GONE);
				activity.shop.setPic3(null);
				break;
			case 4:
				activity.backView.setImageResource(R.drawable.nopic);
				activity.backEditView.setVisibility(View.GONE);
				activity.shop.setPic4(null);
				break;
			}
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 81) {
			// On failure only the overlay is hidden; the picture and the shop field stay as they
			// were.
			switch (activity.loadState) {
			case 1:
				activity.logoEditView.setVisibility(View.GONE);
				break;
			case 2:
				activity.bannerEditView.setVisibility(View.GONE);
				break;
			case 3:
				activity.frontEditView.setVisibility(View.GONE);
				break;
			case 4:
				activity.backEditView.setVisibility(View.GONE);
				break;
			}
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 512) {
			activity.bindShop();
		} else if (msg.what == 769 || msg.what == 771) {
			Toast.makeText(activity, "获取店铺失败", Toast.LENGTH_SHORT).show();
		}
		
	}

}
