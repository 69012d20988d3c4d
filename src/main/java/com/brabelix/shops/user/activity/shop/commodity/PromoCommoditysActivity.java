/*
 * Lists a shop's promotional commodities with the same layout and view ids as
 * PromoCommodityListActivity, but with its own adapter, listeners and loader tasks, and it also
 * reads the current user from the application. onCreate wires the back, pull and item listeners
 * and creates handler. It then shows a loading dialog and runs loadTask on a background thread,
 * and onActivityResult repeats that load.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PromoCommoditysActivity extends Activity
{
    private ImageView backButton;
    PullListView listView;
    Handler handler;
    PromoCommodityAdapter2 adapter;
    Dialog loadingDialog;
    User user;
    private MyApplication app;  
    
    List promoList = new ArrayList();
    List promoItems = new ArrayList();
    int pageNo = 1;
    int shopId = -1;
    int sortType = 0;
    int statusFilter = 0;

    Runnable loadTask = new PromoCommoditysInitLoader(this);
    Runnable refreshTask = new PromoCommoditysRefresher(this);
    Runnable loadMoreTask = new PromoCommoditysLoadMore(this);
    /**
     * A fourth task beside load, refresh and load-more, built with PromoProductStatusUpdater;
     * nothing in this class starts it.
     */
    Runnable startTask = new PromoProductStatusUpdater(this);

    /**
     * The confirm button goes to PromoRefreshClickListener and the cancel button goes to
     * PromoCommoditysCancelListener. Because the dialog is cancelable, back dismisses it without
     * calling either.
     */
    final void showConfirmDialog(String title, String message)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(title).setMessage(message).setCancelable(true)
        .setPositiveButton("确定", new PromoRefreshClickListener(this))
        .setNegativeButton("取消", new PromoCommoditysCancelListener(this));
      AlertDialog deleteDialog = builder.create();
      deleteDialog.show();
    }

    /**
     * onActivityResult(This method is Activity callback method.)
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      // Only a result with requestCode 5, resultCode 5 and a non-null intent reloads the list. A
      // new loading dialog replaces the field each time.
      if ((requestCode == 5) && (resultCode == 5) && (data != null)) {
        loadingDialog = new LoadingDialog().create(this, "");
        loadingDialog.show();
        new Thread(this.loadTask).start();
      }
    }

    /**
     * onCreate(This method is Activity callback method.)
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.promo_commodity_list_activity);
      this.app = ((MyApplication)getApplication());
      this.user=this.app.getCurrentUser();
      Intent intent = getIntent();
      // An absent shop_id extra gives 0, replacing the field's initial -1.
      shopId = intent.getIntExtra("shop_id",0);
      this.backButton = ((ImageView)findViewById(R.id.back_promo_commodity_list_btn));
      this.listView = ((PullListView)findViewById(R.id.promoCommodityListView));

      this.listView.setPullRefreshEnable(true);
      this.listView.setPullLoadEnable(true);

      this.listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
      this.listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

      this.backButton.setOnClickListener(new PromoCommoditysBackListener(this));

      this.listView.setOnListViewListener(new PromoCommoditysPullListener(this));

      this.listView.setOnItemClickListener(new PromoCommoditysItemClickListener(this));

      handler = new PromoCommoditysHandler(this);

      loadingDialog = new LoadingDialog().create(this, "");
      loadingDialog.show();
      new Thread(loadTask).start();
    }
 }
