/*
 * Maps each tile of the shop home screen to the screen it opens. Every branch builds a fresh
 * Intent in activity.intent and starts it; the tiles differ only in target and extra. Info, add,
 * promos and nearby pass the plain number shopCount as "shop_id", while the others pass
 * activity.shop as "shop", which holds whatever MyShopLoadTask last stored. Only the exit tile
 * waits for a result.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.ExitActivity;
import com.brabelix.shops.user.activity.shop.integralrecord.IntegralRecordActivity;
import com.brabelix.shops.user.activity.shop.commodity.PromoCommoditysActivity;
import com.brabelix.shops.user.activity.shop.envelope.MyShopEnvelopeListActivity;
import com.brabelix.shops.user.activity.shop.order.OrderHomeActivity;
import com.brabelix.shops.user.activity.shop.push.PushCommodityActivity;
import com.brabelix.shops.user.activity.shop.transfer.TransferHomeActivity;
import com.brabelix.shops.user.activity.user.NearUserListActivity;

class MyShopMainClickListener implements OnClickListener {
	
	MyShopMainActivity activity;
	
	MyShopMainClickListener(MyShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// The id comes from shopCount, not from the loaded shop, so this tile works even before
		// the load finishes.
		case R.id.myShop_info:
			// activity.intent is overwritten on each tap, so it only refers to the last screen
			// opened.
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopInfoActivity.class);
			activity.intent.putExtra("shop_id", activity.shopCount);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_add:
			activity.intent = new Intent();
			activity.intent.setClass(activity, AddCommodityActivity.class);
			activity.intent.putExtra("shop_id", activity.shopCount);
			activity.startActivity(activity.intent);
			break;
		// From here the whole Shop object is sent, so a tap before MyShopLoadTask has delivered
		// 512 passes whatever the field holds at that moment.
		case R.id.myShop_commditys:
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopCommoditysActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_promos:
			activity.intent = new Intent();
			activity.intent.setClass(activity, PromoCommoditysActivity.class);
			activity.intent.putExtra("shop_id", activity.shopCount);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_category:
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopCategoryActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		// Push, transfer, integral record, orders, envelopes and members all receive the same
		// "shop" extra.
		case R.id.myShop_push:
			activity.intent = new Intent();
			activity.intent.setClass(activity, PushCommodityActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_BB_transfer:
			activity.intent = new Intent();
			activity.intent.setClass(activity, TransferHomeActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_BB_bill:
			activity.intent = new Intent();
			activity.intent.setClass(activity, IntegralRecordActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_Orders:
			activity.intent = new Intent();
			activity.intent.setClass(activity, OrderHomeActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_envelope:
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopEnvelopeListActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		case R.id.myShop_members:
			activity.intent = new Intent();
			activity.intent.setClass(activity, MyShopMembersActivity.class);
			activity.intent.putExtra("shop", activity.shop);
			activity.startActivity(activity.intent);
			break;
		// Nearby users are looked up by shopCount, like the first tiles, not by the Shop object.
		case R.id.myShop_near:
			activity.intent = new Intent();
			activity.intent.setClass(activity, NearUserListActivity.class);
			activity.intent.putExtra("shop_id", activity.shopCount);
			activity.startActivity(activity.intent);
			break;
		// ExitActivity gets flag 1 and is started for a result, so its answer comes back under
		// request code 1024.
		case R.id.myShop_exit:
			activity.intent = new Intent();
			activity.intent.setClass(activity, ExitActivity.class);
			activity.intent.putExtra("flag", 1);
			activity.startActivityForResult(activity.intent, 1024);
			break;
		}
	}

}
