/*
 * Opens a shop's detail when a row of the nearby list is tapped, choosing the screen from a
 * per-shop type value.
 */
package com.brabelix.shops.user.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.shop.DZDPShopDetailActivity;
import com.brabelix.shops.user.activity.shop.ShopDetailActivity;
import com.brabelix.shops.user.model.Shop;

class NearShopItemClickListener implements AdapterView.OnItemClickListener {

    final HomeNearShopActivity activity;
    
    NearShopItemClickListener(HomeNearShopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        // The position is one ahead of the firstPageItems index: position 1 reads index 0. The
        // cast assumes the list holds Shop objects.
        Shop shop = (Shop) activity.firstPageItems.get(position - 1);
        // The getDistance() value acts as a screen selector. 0 opens ShopDetailActivity with
        // "shop_id" and waits for a result. 1 opens DZDPShopDetailActivity with "shop_name" from
        // getProvince() and "business_url" from getManager(), with no result expected. Any other
        // value does nothing.
        int type = shop.getDistance();
        if(type == 0){
            intent.setClass(activity, ShopDetailActivity.class);
            intent.putExtra("shop_id", shop.getId());
            activity.startActivityForResult(intent, 0);            
        }else if(type==1){
        	intent.setClass(activity, DZDPShopDetailActivity.class);
            intent.putExtra("shop_name", shop.getProvince());
            intent.putExtra("business_url", shop.getManager());            
            activity.startActivity(intent);
        }
        
    }

}
