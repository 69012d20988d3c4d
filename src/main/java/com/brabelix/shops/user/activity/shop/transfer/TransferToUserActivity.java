/*
 * Form for moving B coins from the current shop to a registered user. onCreate reads the paying
 * Shop from the intent, seeds shops with it, and shows its name, detail and avatar. It also wires
 * up UserClickListener, a UserPhoneWatcher and UserTransferHandler, while the fetch and transfer
 * runnables are built with this activity at field initialisation. validateTransfer checks the form
 * before a transfer. Result 8 for request 8 with data starts UserTransferTask on a new thread
 * under a loading dialog.
 */
package com.brabelix.shops.user.activity.shop.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Shop;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferToUserActivity extends Activity {
	private ImageView backButton;
	LinearLayout accountSelector;
	
	ImageView avatarView;
	private TextView nameView;
	private TextView detailView;
	
	ImageView arrowView;
	EditText phoneEdit;
	
	EditText targetEdit;
	EditText amountEdit;
	EditText remarkEdit;
	
	private TextView confirmButton;
	
	private Intent intent;
	Shop shop;
	
	Dialog progressDialog;
	Handler handler;
	
	/**
	 * Never assigned inside this class; only package classes holding this activity can set it, as
	 * with payAmount and selectedUser.
	 */
	String payPhone;
	
	String payAmount;
	
	User selectedUser;

	
	private ImageLoader imageLoader;

	/**
	 * Payer shops offered in the context menu; only the intent's shop is added here.
	 */
	private List shops = new ArrayList();
	/**
	 * 0 means no payer has been chosen, and validateTransfer rejects it.
	 */
	int selectedId = 0;
	
	View.OnClickListener clickListener = new UserClickListener(this);

	Runnable userRunnable = new UserFetchTask(this);
	Runnable transferRunnable = new UserTransferTask(this);
	
	/**
	 * Same order as the shop form but without the self-transfer rule: payer, non-empty phone,
	 * phone pattern, a registered target (targetId not 0), then a non-empty amount; only the first
	 * failure is toasted.
	 */
	final boolean validateTransfer(int selectedId, String target, int targetId, String amount){
		boolean flag = true;
		if(selectedId == 0){
			Toast.makeText(this, "请选择付款账号", Toast.LENGTH_SHORT).show();
			accountSelector.setFocusable(true);
			accountSelector.requestFocus();
			flag = false;
		}else if("".equals(target)){
			Toast.makeText(this, "请输入收款人手机号码", Toast.LENGTH_SHORT).show();
			phoneEdit.setFocusable(true);
			phoneEdit.requestFocus();
			flag = false;
		}else if(!target.matches("1[34578]\\d{9}$")){
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			phoneEdit.setFocusable(true);
			phoneEdit.requestFocus();
			flag = false;
		}else if(targetId == 0){
			Toast.makeText(this, "对方号码非注册用户", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if("".equals(amount)){
			Toast.makeText(this, "请输入B币数量", Toast.LENGTH_SHORT).show();
			amountEdit.setFocusable(true);
			amountEdit.requestFocus();
			flag = false;
		}
		
		return flag;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 8 here versus 7 on the shop form; both expect result code 8 and a non-null
		// data intent.
		if(requestCode == 8 && resultCode == 8){
			if(data != null){
				progressDialog = new LoadingDialog().create(this, "");
				progressDialog.show();
				new Thread(transferRunnable).start();
			}

		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Menu ids equal indices into shops, as assigned in onCreateContextMenu; the choice
		// updates only the displayed payer, not selectedId.
		Shop shop = (Shop)shops.get(item.getItemId());
		nameView.setText(shop.getProvince());
		detailView.setText(shop.getCity());
		String avatarPath = shop.getPhone();
		// A null or blank path falls back to the bundled default icon.
		if(avatarPath == null || avatarPath.trim().equals("")){
			avatarView.setImageResource(R.drawable.user_defalut_icon);
		}else{
			String path = "http://203.0.113.10/app/" + avatarPath;
			imageLoader.bind(avatarView).load(path);
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshop_transfer_to_user_activity);
		
		intent = getIntent();
		shop = (Shop)intent.getSerializableExtra("shop");
		// A missing extra adds null here, and the later getProvince call then throws.
		shops.add(shop);
		
		imageLoader = new ImageLoader(this);
		
		backButton = (ImageView)findViewById(R.id.transfer_to_user_back_btn);
		accountSelector = (LinearLayout)findViewById(R.id.transfer_to_user_payment_shop_lin);
		
		avatarView = (ImageView)findViewById(R.id.transfer_to_user_payment_shop_pic);
		nameView = (TextView)findViewById(R.id.transfer_to_user_payment_shop_name);
		detailView = (TextView)findViewById(R.id.transfer_to_user_payment_shop_address);
		arrowView = (ImageView)findViewById(R.id.transfer_to_user_collection_user_phone_check);
		phoneEdit = (EditText)findViewById(R.id.transfer_to_user_collection_user_phone);
		
		targetEdit = (EditText)findViewById(R.id.transfer_to_user_collection_user_nickname);
		amountEdit = (EditText)findViewById(R.id.transfer_to_user_collection_integral_num);
		remarkEdit = (EditText)findViewById(R.id.transfer_to_user_collection_note);
		
		confirmButton = (TextView)findViewById(R.id.transfer_to_user_submit_btn);
		
		backButton.setOnClickListener(clickListener);
		accountSelector.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		
		nameView.setText(shop.getProvince());
		detailView.setText(shop.getCity());
		String avatarPath = shop.getPhone();
		if(avatarPath == null || avatarPath.trim().equals("")){
			avatarView.setImageResource(R.drawable.user_defalut_icon);
		}else{
			String path = "http://203.0.113.10/app/" + avatarPath;
			imageLoader.bind(avatarView).load(path);
		}
		
		handler = new UserTransferHandler(this);
		
		phoneEdit.addTextChangedListener(new UserPhoneWatcher(this));
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Items are numbered from 1 for display, while each item id stays the zero-based index
		// that onContextItemSelected reads back.
		for(int i=0;i<shops.size();i++){
			menu.add(0, i, 0, String.valueOf(i+1)+"."+((Shop)shops.get(i)).getProvince());
		}
	}
}
