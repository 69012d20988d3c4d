/*
 * Routes taps on the shop info screen. The back button returns the current shop under "shop" with
 * result code 1. Four rows open ShopItemUpdateActivity with a numeric item key, the current value
 * and the shop id under request code 2. The address row only shows a notice, and the four delete
 * marks start the shared deleteTask on a new thread. loadState links the delete marks,
 * ShopImageDeleteTask and MyShopInfoHandler: it names picture slot 1 to 4 both for the request and
 * for the screen update.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class MyShopInfoClickListener implements OnClickListener {
	
	MyShopInfoActivity activity;
	
	MyShopInfoClickListener(MyShopInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			
			 /*
			 * 返回
			 */	
			case R.id.shop_back_btn:
				// Reusing the launching intent keeps its extras and adds the shop, so picture
				// fields that MyShopInfoHandler set to null reach the caller.
				Intent resultIntent = activity.getIntent();
				resultIntent.putExtra("shop", activity.shop);
				activity.setResult(1, resultIntent);
				activity.finish();
				break;
			
			// Item key 1 goes with the shop's province as the value to edit; keys 3, 4 and 5 below
			// pair with the name, category and address.
			case R.id.shop_name_item:
				Intent logoUpdateIntent = new Intent(activity, ShopItemUpdateActivity.class);
				logoUpdateIntent.putExtra("update_item_key", 1);
				logoUpdateIntent.putExtra("update_item_value", activity.shop.getProvince());
				logoUpdateIntent.putExtra("shop_id", activity.shop.getId());
				activity.startActivityForResult(logoUpdateIntent, 2);
				break;
			
			case R.id.shop_contact_item:
				Intent nameUpdateIntent = new Intent(activity, ShopItemUpdateActivity.class);
				nameUpdateIntent.putExtra("update_item_key", 3);
				nameUpdateIntent.putExtra("update_item_value", activity.shop.getName());
				nameUpdateIntent.putExtra("shop_id", activity.shop.getId());
				activity.startActivityForResult(nameUpdateIntent, 2);
				break;
			
			case R.id.shop_phone_item:
				Intent categoryUpdateIntent = new Intent(activity, ShopItemUpdateActivity.class);
				categoryUpdateIntent.putExtra("update_item_key", 4);
				categoryUpdateIntent.putExtra("update_item_value", activity.shop.getCategory());
				categoryUpdateIntent.putExtra("shop_id", activity.shop.getId());
				activity.startActivityForResult(categoryUpdateIntent, 2);
				break;
			
			case R.id.shop_note_item:
				Intent addressUpdateIntent = new Intent(activity, ShopItemUpdateActivity.class);
				addressUpdateIntent.putExtra("update_item_key", 5);
				addressUpdateIntent.putExtra("update_item_value", activity.shop.getAddress());
				addressUpdateIntent.putExtra("shop_id", activity.shop.getId());
				activity.startActivityForResult(addressUpdateIntent, 2);
				break;
			
			case R.id.shop_address_item:
				Toast.makeText(activity, "修改店铺地址需要联系示例商城客服", Toast.LENGTH_SHORT).show();
				break;
				
			// loadState is set before the thread starts because ShopImageDeleteTask reads it as
			// the picture number; for example, tapping delete_markView3 sends shop_picNo 3.
			case R.id.delete_markView1:
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.loadState = 1;
				new Thread(activity.deleteTask).start();
				break;
				
			case R.id.delete_markView2:
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.loadState = 2;
				new Thread(activity.deleteTask).start();
				break;
			
			case R.id.delete_markView3:
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.loadState = 3;
				new Thread(activity.deleteTask).start();
				break;
				
			case R.id.delete_markView4:
				activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
				activity.loadingDialog.show();
				activity.loadState = 4;
				new Thread(activity.deleteTask).start();
				break;

		}
	}

}
