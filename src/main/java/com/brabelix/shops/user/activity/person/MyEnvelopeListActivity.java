/*
 * Shows the current user's envelope records in a pull-to-refresh list. With a logged-in user,
 * onCreate starts loadTask on a new thread and shows a loading dialog. Without one, nothing loads
 * and no dialog is shown. The back listener and the pull listener are attached in either case.
 */
package com.brabelix.shops.user.activity.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.CouponListAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyEnvelopeListActivity extends Activity {
	private ImageView backImage;
	PullListView envelopeListView;

	User userInfo;
	
	private MyApplication app;
	Handler handler;
	
	Dialog loadingDialog;
	CouponListAdapter envelopeAdapter;
	/**
	 * Starts at 1, and onCreate does not reset it.
	 */
	int page=1;
	
	List envelopeList = new ArrayList();
	List envelopePageList = new ArrayList();

	View.OnClickListener clickListener = new EnvelopeListCloseListener( this );
	Runnable loadTask = new RefreshEnvelopeRecordsTask( this );
	Runnable moreTask = new LoadMoreEnvelopeRecordsTask( this );
	@SuppressLint("HandlerLeak") @Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.my_envelope_list_activity );

		backImage = (ImageView) findViewById(R.id.my_envelope_back_btn );
		envelopeListView = (PullListView) findViewById( R.id.MyEvnelopeList );

		app = (MyApplication) getApplication();

		userInfo = app.getCurrentUser();
		// The handler is created before the loader thread starts.
		handler = new EnvelopeListHandler( this );
		if ( userInfo != null ) {
			loadingDialog = new LoadingDialog().create( this, "" );
			new Thread( loadTask ).start();
		}
		backImage.setOnClickListener( clickListener );
		loadingDialog = new LoadingDialog().create( this, "" );
		// The dialog is shown under the same condition that started loadTask.
		if ( userInfo != null ) {
			loadingDialog.show();
		}
		
		envelopeListView.setOnListViewListener( new EnvelopeListPullListener(this) );
	}
}
