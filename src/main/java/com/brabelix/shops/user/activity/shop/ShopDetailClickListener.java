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
            case R.id.shop_detail_back_btn /*2131362856*/:
                this.activity.setResult(0, this.activity.getIntent());
                this.activity.finish();
                return;
            case R.id.shop_detail_image /*2131362859*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopPictureActivity.class);
                intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_zixun_lin /*2131362869*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopMessageActivity.class);
                intent.putExtra("shop", this.activity.shop);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_gukedianping_lin /*2131362871*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopCommentListActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_youhui_lin /*2131362873*/:
                intent = new Intent();
                intent.setClass(this.activity, PromoProductListActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_vip_lin /*2131362875*/:
                intent = new Intent();
                intent.setClass(this.activity, RegisterMainActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_call /*2131362880*/:
                if (this.activity.shopPhone != null) {
                    this.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.activity.shopPhone)));
                    return;
                } else {
                    Toast.makeText(this.activity, "该店铺暂无提供电话号码", 0).show();
                    return;
                }
            case R.id.shop_detail_look_address /*2131362882*/:
                if (this.activity.latitude != -1.0d) {
                    intent = new Intent();
                    intent.setClass(this.activity, ShopRouteMapActivity.class);
                    GeoPoint geoPoint = new GeoPoint((int) (this.activity.latitude * 1000000.0d), (int) (this.activity.longitude * 1000000.0d));
                    OverlayItem item = new OverlayItem(geoPoint, this.activity.shopName, this.activity.address);
                    this.activity.app.addOverlay(item);
                    this.activity.startActivity(intent);
                    return;
                }
                Toast.makeText(this.activity, "该店铺暂无提供具体位置坐标", 0).show();
                return;
            case R.id.shop_detail_favorite /*2131362883*/:
                this.activity.loggedIn = this.activity.app.isLoggedIn();
                if (this.activity.loggedIn) {
                    User user = this.activity.app.getCurrentUser();
                    if (user == null) {
                        intent = new Intent();
                        intent.setClass(this.activity, LoginActivity.class);
                        this.activity.startActivity(intent);
                        return;
                    }
                    this.activity.userId = user.getId();
                    this.activity.password = user.getCity();
                    this.activity.loadingDialog = new LoadingDialog().create(this.activity, "");
                    this.activity.loadingDialog.show();
                    new Thread(this.activity.collectTask).start();
                    return;
                }
                intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_share /*2131362884*/:
                this.activity.prepareShareImage();
                this.activity.share(null, false, this.activity);
                return;
            case R.id.shop_detail_look_all_commodity /*2131362886*/:
                intent = new Intent();
                intent.setClass(this.activity, CommodityListActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_lookall_comment /*2131362889*/:
                intent = new Intent();
                intent.setClass(this.activity, ShopCommentListActivity.class);
                intent.putExtra("shop_id", this.activity.shopId);
                this.activity.startActivity(intent);
                return;
            case R.id.shop_detail_other_shop /*2131362890*/:
                this.activity.setResult(-1, this.activity.getIntent());
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
