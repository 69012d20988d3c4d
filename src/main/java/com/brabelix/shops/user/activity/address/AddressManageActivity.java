/*
 * Shows the current user's delivery addresses in a list that is filled on a background thread
 * while a loading dialog is visible. LoadAddressListTask does the load and AddressManageHandler is
 * the activity's handler. Returning from a child activity with result code 1 and data reloads the
 * list the same way, and the back key hands result 1 back to the caller.
 */
package com.brabelix.shops.user.activity.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.OrderDetailAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.ReceiveAddress;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends Activity {
	private MyApplication app;
	private ImageView backButton;
	private TextView addButton;
	ListView addressList;
	Dialog progressDialog;
	Handler handler;
	OrderDetailAdapter adapter=null;
	List addresses=new ArrayList<ReceiveAddress>();
	/**
	 * Set from the current user's id and password in onCreate; they stay -1 and null when no one
	 * is signed in.
	 */
	int selectedId=-1;
	String selectedName=null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1 and 2 take the same reload path; any other result code, or null data,
		// leaves the list unchanged.
		if(requestCode==1&&resultCode==1&&data!=null){
			progressDialog = new LoadingDialog().createDialog(this, "");
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
		else if(requestCode==2&&resultCode==1&&data!=null){
			progressDialog = new LoadingDialog().createDialog(this, "");
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_manage_activity);
		
		app = (MyApplication)this.getApplication();
		User user = app.getCurrentUser();
		if(user!=null){
			selectedId=user.getId();
			selectedName=user.getPassword();
		}
		
		handler = new AddressManageHandler(this);
		progressDialog = new LoadingDialog().createDialog(this, "");
		progressDialog.show();
		new Thread(loadRunnable).start();
		
		backButton = (ImageView)findViewById(R.id.back_order_address_manage_btn);
		addressList = (ListView)findViewById(R.id.order_address_manage_listview);
		addButton = (TextView)findViewById(R.id.order_address_manage_add_btn);
		backButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		addressList.setOnItemClickListener(new AddressManageItemClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result 1 with the intent this activity was started with; the method returns
        // false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	setResult(1,getIntent());
        	finish();
        }
        return false;
	}
	
	/**
	 * Field initializers run at construction, so both objects exist before onCreate registers the
	 * listener and starts the thread.
	 */
	View.OnClickListener clickListener = new AddressManageClickListener(this);
	Runnable loadRunnable = new LoadAddressListTask(this);
}
