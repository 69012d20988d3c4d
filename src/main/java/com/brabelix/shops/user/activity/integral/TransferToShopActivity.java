/*
 * Lets the signed-in user send B-coins to a shop. onCreate loads the current user from the
 * application and shows the pay account, then wires the click listener and a PhoneTextWatcher on
 * the phone field. shopList must hold Shop objects. The context menu lists them, and the chosen
 * one sets toShopId and the shop-name field. checkTransfer checks the form. When onActivityResult
 * gets request code 7 with result code 8 and non-null data, it shows a loading dialog and runs
 * submitRunnable on a new thread. The Handler and the Runnables share state through this
 * activity's package-visible fields.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 个人用户对店铺B币转账页面
 */
public class TransferToShopActivity extends Activity {

    // 数据模型
    MyApplication app = null; // 保存全局的数据
    User currentUser;
    /**
     * Stays 0 when there is no current user. checkTransfer then stops at its first check.
     */
    int ownId = 0; // 当前登录用户的 userId
    String pendingPhone;
    String pendingAmount;
    String password = null;
    /**
     * 0 until a shop is picked from the context menu, and checkTransfer treats 0 as no matching
     * shop.
     */
    int toShopId = 0;
    /**
     * A raw list that both context-menu methods cast to Shop, so every element must be a Shop.
     */
    List shopList = new ArrayList();

    // 视图控件
    private ImageView backButton;
    private LinearLayout shopSelectLayout;
    private EditText payAccount;
    ImageView contactsButton;
    EditText phoneInput;
    EditText shopNameInput;
    EditText integralInput;
    EditText noteInput;
    private TextView submitButton;

    // 线程处理
    Handler handler;
    Dialog loadingDialog;

    View.OnClickListener clickListener = new TransferToShopClickListener(this);
    Runnable loadRunnable = new ShopSearchLoader(this);
    Runnable submitRunnable = new ShopTransferTask(this);

    // 输入验证方法
    final boolean checkTransfer(int pay_acc_id, String to_shopphone, int to_shop_id, String to_amount){

        boolean validate;
        if (pay_acc_id == 0) {
            validate = false;
            Toast.makeText(this, "付款账号异常", Toast.LENGTH_SHORT).show();
            shopSelectLayout.setFocusable(true);
            shopSelectLayout.requestFocus();
        } else if ("".equals(to_shopphone)) {
            validate = false;
            Toast.makeText(this, "请输入收款商家手机号码", Toast.LENGTH_SHORT).show();
            phoneInput.setFocusable(true);
            phoneInput.requestFocus();
        } else if ( !to_shopphone.matches("1[34578]\\d{9}$")) {
            validate = false;
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            phoneInput.setFocusable(true);
            phoneInput.requestFocus();
        } else if (to_shop_id == 0){
            validate = false;
            // Unlike the other failures, this one does not move focus, because no input field
            // holds the shop id.
            Toast.makeText(this, "此号码非商家预留号码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(to_amount)) {
            validate = false;
            Toast.makeText(this, "请输入B币数量", Toast.LENGTH_SHORT).show();
            integralInput.setFocusable(true);
            integralInput.requestFocus();
        } else validate = true;

        return validate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only this exact pair of request and result codes submits. A missing data Intent, or any
        // other codes, does nothing.
        if (requestCode == 7 && resultCode == 8) {
            if (data != null) {
                loadingDialog = new LoadingDialog().createDialog(this,  "");
                loadingDialog.show();

                new Thread(submitRunnable).start();
            }
        }
    }

    // 店铺选择器MENU点击事件
    @Override
    public boolean onContextItemSelected(MenuItem item){
        // The menu item id is the shopList index given in onCreateContextMenu, so the list must
        // not shrink between showing the menu and choosing an item.
        Shop shop = (Shop) shopList.get(item.getItemId()); //获得点击的自定义对象
        toShopId = shop.getId();
        // The shop's getProvince value is what fills the shop-name field, the same text the menu
        // shows.
        shopNameInput.setText(shop.getProvince());

        Log.i("---itemId---",item.getItemId()+"");
        Log.i("---to_shop_id---",toShopId+"");
        return  true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_to_shop_activity);

        app = (MyApplication) getApplication(); // 获取当前的全局数据

        //获取控件
        backButton = (ImageView) findViewById(R.id.transfer_to_shop_back_btn);
        shopSelectLayout = (LinearLayout) findViewById(R.id.transfer_to_shop_payment_username_lin);
        payAccount = (EditText) findViewById(R.id.transfer_to_shop_payment_username);
        contactsButton = (ImageView) findViewById(R.id.transfer_to_shop_collection_shop_phone_check);
        phoneInput = (EditText) findViewById(R.id.transfer_to_shop_collection_shop_phone);
        shopNameInput = (EditText) findViewById(R.id.transfer_to_shop_collection_shop_name);
        integralInput = (EditText) findViewById(R.id.transfer_to_shop_collection_integral_num);
        noteInput = (EditText) findViewById(R.id.transfer_to_shop_collection_note);
        submitButton = (TextView) findViewById(R.id.transfer_to_shop_submit_btn);

        backButton.setOnClickListener(clickListener);
        shopSelectLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);

        // 加载当前登录的用户账户
        currentUser = app.getCurrentUser();
        if (currentUser != null) {
            ownId = currentUser.getId();
            password = currentUser.getPassword();

            // getRegWay picks the pay account text: 0 shows getUserPhone, 1 shows getUserEmail, and
            // any other value leaves the field empty.
            int regWay = currentUser.getRegWay();
            if (regWay == 0) {
                payAccount.setText(currentUser.getUserPhone());
            } else if (regWay == 1) {

                payAccount.setText(currentUser.getUserEmail());
            }
        }

        handler = new TransferToShopHandler(this);
        // The watcher gets the activity, so it can use its shared fields and loaders as the phone
        // text changes.
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
    }

    //生成店铺选择器MENU
    @Override
    public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo  menuInfo){
        // Items are numbered from 1 for display, but each item id is the 0-based list index. For
        // example, the third shop shows as "3." and has item id 2.
        for(int i = 0; i < shopList.size(); i++) {
            Shop shop = (Shop) shopList.get(i);
            String orderNo = String.valueOf(i+1);
            menu.add(0, i, 0, orderNo + "." + shop.getProvince());
        }
    }
}
