/*
 * Routes every click on the shop detail screen by view id. Most buttons open another screen,
 * passing the shop or its id as an extra. Back and the other-shop button both close the screen,
 * returning result 0 and -1 respectively. Calling and the map first check whether the shop gave a
 * phone number or coordinates. Favoriting requires a logged-in user, whose id and password are
 * copied onto the activity before ShopCollectTask starts on a new thread.
 */
package com.brabelix.shops.user.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.shop.commodity.CommodityListActivity;
import com.brabelix.shops.user.activity.shop.promotion.PromoProductListActivity;
import com.brabelix.shops.user.activity.user.LoginActivity;
import com.brabelix.shops.user.activity.user.RegisterMainActivity;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

class ShopDetailClickListener implements View.OnClickListener {

    final ShopDetailActivity activity;

    ShopDetailClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.shop_detail_back_btn /*R.id.shop_detail_back_btn*/:
                // Returns result 0 with the original intent; the other-shop button below returns
                // -1 instead.
                this.activity.setResult(0, this.activity.getIntent());
                this.activity.finish();
                return;
            case R.id.shop_detail_image /*R.id.shop_detail_image*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopPictureActivity.class);
                // The whole Shop object goes in the extra here, unlike the screens below, which
                // receive only the id.
                intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_zixun_lin /*R.id.shop_zixun_lin*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopMessageActivity.class);
                intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_gukedianping_lin /*R.id.shop_gukedianping_lin*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopCommentListActivity.class);
                // Only the id is passed; the comment screen's loaders send it as shop_id.
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_youhui_lin /*R.id.shop_youhui_lin*/:
                intent = new Intent();
                intent.setClass(this.activity, PromoProductListActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_vip_lin /*R.id.shop_vip_lin*/:
                intent = new Intent();
                intent.setClass(this.activity, RegisterMainActivity.class);
                // The registration screen also receives the shop id as an extra.
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_call /*R.id.shop_detail_call*/:
                // A null phone means the shop gave no number. Any other value is dialled at once
                // with ACTION_CALL, which on Android needs the CALL_PHONE permission.
                if (this.activity.shopPhone != null) {
                    this.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.shopPhone)));
                    return;
                } else {
                    Toast.makeText(this.activity, "该店铺暂无提供电话号码", 0).show();
                    return;
                }
            case R.id.shop_detail_look_address /*R.id.shop_detail_look_address*/:
                // -1.0 marks missing coordinates, and only latitude is checked against it.
                if (this.activity.latitude != -1.0d) {
                    intent = new Intent();
                    intent.setClass(this.activity, ShopRouteMapActivity.class);
                    // Latitude and longitude are scaled by one million to the integer form
                    // GeoPoint takes. For example, 31.2304 becomes 31230400, and the int cast
                    // drops any finer fraction.
                    GeoPoint geoPoint = new GeoPoint((int) (this.activity.latitude * 1000000.0d), (int) (this.activity.longitude * 1000000.0d));
                    OverlayItem item = new OverlayItem(geoPoint, this.activity.shopName, this.activity.address);
                    // The marker is stored on the app object, not put in the intent.
                    this.activity.app.addOverlay(item);
                    this.activity.startActivity(intent);
                    return;
                }
                Toast.makeText(this.activity, "该店铺暂无提供具体位置坐标", 0).show();
                return;
            case R.id.shop_detail_favorite /*R.id.shop_detail_favorite*/:
                // Login state is read again on each tap rather than kept from when the screen was
                // created.
                this.activity.loggedIn = this.activity.app.isLoggedIn();
                if (this.activity.loggedIn) {
                    User user = this.activity.app.getCurrentUser();
                    // A user who counts as logged in but has no current user object is still sent
                    // to the login screen.
                    if (user == null) {
                        intent = new Intent();
                        intent.setClass(this.activity, LoginActivity.class);
                        this.activity.startActivity(intent);
                        return;
                    }
                    // ShopCollectTask sends these two fields, so they must be set before its
                    // thread starts.
                    this.activity.userId = user.getId();
                    this.activity.password = user.getPassword();
                    // ShopDetailHandler dismisses this dialog on whichever message arrives first.
                    this.activity.loadingDialog = new LoadingDialog().create(this.activity, "");
                    this.activity.loadingDialog.show();
                    new Thread(this.activity.collectTask).start();
                    return;
                }
                intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_share /*R.id.shop_detail_share*/:
                // The share image is prepared before share is called.
                this.activity.prepareShareImage();
                this.activity.share(null, false, this.activity);
                return;
            case R.id.shop_detail_look_all_commodity /*R.id.shop_detail_look_all_commodity*/:
                intent = new Intent();
                intent.setClass(this.activity, CommodityListActivity.class);
                // Flag 0 here, against 1 plus a module_id in ShopModuleItemClickListener,
                // distinguishes the two ways the product list is launched.
                intent.putExtra("flag", 0);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_lookall_comment /*R.id.shop_detail_lookall_comment*/:
                intent = new Intent();
                // Uses the same target and extra as the customer-review button above.
                intent.setClass(this.activity, ShopCommentListActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_other_shop /*R.id.shop_detail_other_shop*/:
                // Result -1 with the original intent separates this exit from the back button's 0.
                this.activity.setResult(-1, this.activity.getIntent());
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
