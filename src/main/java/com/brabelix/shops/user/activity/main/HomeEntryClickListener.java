/*
 * Handles taps on the home screen's four top entry cells, which MainController wires to this
 * listener. Each click first refreshes the fragment's locationEnabled flag from the application.
 * Without a location fix it shows a short toast asking the user to go online and locate, and opens
 * nothing. With a fix, the clicked view's id picks one of four activities, launched through the
 * fragment's own startActivity.
 */
package com.brabelix.shops.user.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.home.HomeGruopListActivity;
import com.brabelix.shops.user.activity.home.MapSOSOActivity;
import com.brabelix.shops.user.activity.shop.envelope.DailyPreferentialActivity;

/**
 * 首页入口点击事件
 */
class HomeEntryClickListener implements View.OnClickListener {
    final MainController fragment;
    HomeEntryClickListener(MainController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is re-read on every click and written back into the shared fragment field, so
        // its value can differ from the one onActivityCreated stored.
        this.fragment.locationEnabled = this.fragment.app.isLocated();
        if (!this.fragment.locationEnabled) {
            // The literal 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.activity, "亲，请先联网定位哦", 0).show();
        }else{
            Intent intent;
            switch (v.getId()) {
                case R.id.home_fragment_top_cate1:
                    intent = new Intent();
                    intent.setClass(this.fragment.activity, ShoppingLinkActivity.class);
                    this.fragment.startActivity(intent);
                    break;
                case R.id.home_fragment_top_cate2:
                    intent = new Intent();
                    intent.setClass(this.fragment.activity, HomeGruopListActivity.class);
                    this.fragment.startActivity(intent);
                    break;
                case R.id.home_fragment_top_cate3:
                    intent = new Intent();
                    intent.setClass(this.fragment.activity, MapSOSOActivity.class);
                    this.fragment.startActivity(intent);
                    break;
                case R.id.home_fragment_top_cate4:
                    intent = new Intent();
                    intent.setClass(this.fragment.activity, DailyPreferentialActivity.class);
                    this.fragment.startActivity(intent);
                    break;
                // Views with any other id are ignored, even when located.
                default:
                    break;
            }
        }
    }

}
