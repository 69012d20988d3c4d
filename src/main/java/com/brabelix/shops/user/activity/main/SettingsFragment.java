/*
 * Settings screen that binds every menu row to one shared SettingsClickListener. The update check
 * goes through three parts that share this fragment's package-private fields: the click listener
 * shows progressDialog and starts checkVersionTask, the task fills versionInfo on a worker thread
 * and messages versionHandler, and VersionHandler compares versions on the UI thread.
 * versionHandler and progressDialog are set in onActivityCreated and on click, so an update check
 * must not begin before those have run.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class SettingsFragment extends Fragment{
	FragmentActivity activity;
	private MyApplication app;
	private LinearLayout menuLayout1,shareSetLayout,menuLayout3,cacheLayout,
	scanQrLayout,feedbackLayout,checkUpdateLayout,callLayout,aboutLayout;
	/**
	 * Raw map written by CheckVersionTask off the main thread and read by VersionHandler only
	 * after the 402 message.
	 */
	Map versionInfo=new HashMap();
	/**
	 * Null until onActivityCreated; CheckVersionTask sends messages to it.
	 */
	Handler versionHandler;
	Dialog progressDialog;
	/**
	 * Created during construction, so the listener and task hold this fragment before any view
	 * exists.
	 */
	View.OnClickListener clickListener=new SettingsClickListener(this);
	Runnable checkVersionTask=new CheckVersionTask(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		app=(MyApplication)activity.getApplication();
		View root = inflater.inflate(R.layout.more_fragment,
				container, false);
		return root;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are found through the activity rather than the inflated root, which works only
		// once the fragment layout is attached, hence onActivityCreated.
		menuLayout1=(LinearLayout)activity.findViewById(R.id.more_item_sound);
		shareSetLayout=(LinearLayout)activity.findViewById(R.id.more_item_share);
		menuLayout3=(LinearLayout)activity.findViewById(R.id.more_item_textsize);
		cacheLayout=(LinearLayout)activity.findViewById(R.id.more_item_clearcache);
		scanQrLayout=(LinearLayout)activity.findViewById(R.id.more_item_scan);
		feedbackLayout=(LinearLayout)activity.findViewById(R.id.more_item_feedback);
		checkUpdateLayout=(LinearLayout)activity.findViewById(R.id.more_item_update);
		
		callLayout=(LinearLayout)activity.findViewById(R.id.more_item_servicetel);
		aboutLayout=(LinearLayout)activity.findViewById(R.id.more_item_about);
		
		menuLayout1.setOnClickListener(clickListener);
		shareSetLayout.setOnClickListener(clickListener);
		menuLayout3.setOnClickListener(clickListener);
		cacheLayout.setOnClickListener(clickListener);
		scanQrLayout.setOnClickListener(clickListener);
		feedbackLayout.setOnClickListener(clickListener);	
		
		checkUpdateLayout.setOnClickListener(clickListener);
		callLayout.setOnClickListener(clickListener);
		aboutLayout.setOnClickListener(clickListener);
		
		// Created here on the main thread, so the Handler binds to the main looper and its
		// messages can touch views and dialogs.
		versionHandler=new VersionHandler(this);
		
	}

}
