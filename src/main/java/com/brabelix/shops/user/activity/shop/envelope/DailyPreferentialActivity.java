/*
 * Screen with two tabs: a pull-to-refresh list of daily offers and a list of nearby envelopes. It
 * shares its views, paging counters and lists with separate listener and task classes. onCreate
 * binds views and wires the click, paging and item listeners. Only when the application already
 * has a location does it store that location as strings and start the initial loader on a new
 * thread behind a loading dialog. Results come back through a DailyPreferentialHandler, and
 * showEnvelopes fills the nearby tab: the first one or two fetched envelopes go to two header
 * slots, the rest to the list below.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.imageloader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.OrderItemAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DailyPreferentialActivity extends Activity
{
	private ImageView backButton;
	TextView titleText;
	private LinearLayout searchLayout;
	
	LinearLayout dailyContainer,nearbyContainer;
	private RelativeLayout dailyTab,nearbyTab;
	ImageView dailyTabIcon,nearbyTabIcon;
	PullListView dailyListView;
	com.brabelix.shops.user.adapter.ProductListAdapter dailyAdapter;
	com.brabelix.shops.user.util.view2.PullListView nearbyListView;
	com.brabelix.shops.user.adapter.OrderItemAdapter nearbyAdapter;
	
	Handler handler;
	Dialog progressDialog;
	private MyApplication app;
	/**
	 * Page counters for the two lists; the click listener sets nearbyPage to 1 before the first
	 * nearby load.
	 */
	int dailyPage=0,nearbyPage=0;
	String latitude,longitude;
	List dailyEnvelopes=new ArrayList();
	List nearbyEnvelopesCache=new ArrayList();
	/**
	 * Rows shown by the nearby list adapter; after showEnvelopes it no longer holds the envelopes
	 * moved into the header.
	 */
	List nearbyEnvelopes=new ArrayList();
	/**
	 * Envelopes from the latest fetch that showEnvelopes reads; when it is empty, the screen
	 * reports that nothing is nearby.
	 */
	List fetchedEnvelopes = new ArrayList();
	/**
	 * Envelopes shown in the two header slots, read at index 0 and 1 when a slot is clicked.
	 */
	List featuredEnvelopes =new ArrayList();
	/**
	 * Becomes true only when a fetch returned at least one envelope; while false, each tap on the
	 * nearby tab starts a new load.
	 */
	boolean nearbyLoaded=false;//是否已加载红包
	private RelativeLayout firstEnvelopeLayout,secondEnvelopeLayout;
	LinearLayout topLayout;
	
	/**
	 * One listener instance serves the back button, both tabs, search and both header slots, and
	 * tells them apart by view id.
	 */
	View.OnClickListener clickListener=new DailyPreferentialClickListener(this);
	
	/**
	 * Runnables handed to new threads: onCreate starts initialLoader and the nearby tab starts
	 * nearbyLoader.
	 */
	Runnable nearbyLoader=new EnvelopeRefreshTask(this);
	Runnable dailyLoader=new EnvelopeLoadMoreTask(this);
	Runnable refreshLoader=new CommodityLoadMoreTask(this);
	Runnable initialLoader=new CommodityRefreshTask(this);
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_preferential_activity);
		backButton=(ImageView) findViewById(R.id.daily_preferential_back_btn);
		titleText=(TextView) findViewById(R.id.daily_preferential_activity_title);
		searchLayout=(LinearLayout) findViewById(R.id.daily_preferential_search_btn);
		
		dailyContainer=(LinearLayout) findViewById(R.id.daily_preferential_panel);
		nearbyContainer=(LinearLayout) findViewById(R.id.daily_red_envelope_panel);
		dailyTab=(RelativeLayout) findViewById(R.id.daily_preferential_activity_choose_commodity);
		nearbyTab=(RelativeLayout) findViewById(R.id.daily_preferential_activity_choose_envelope);
		dailyTabIcon=(ImageView) findViewById(R.id.daily_prefrerntial_near_promo_logo);
		nearbyTabIcon=(ImageView) findViewById(R.id.daily_prefrerntial_red_envelope_logo);
		dailyListView=(PullListView)findViewById(R.id.daily_preferential_commodity_list);
		nearbyListView=(com.brabelix.shops.user.util.view2.PullListView)findViewById(R.id.daily_red_envelope_list);
		
		// Both lists allow pull-to-refresh and load-more, with the same circular progress drawable
		// in header and footer.
		dailyListView.setPullRefreshEnable(true);
		dailyListView.setPullLoadEnable(true);
		nearbyListView.setPullRefreshEnable(true);
		nearbyListView.setPullLoadEnable(true);
		dailyListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		dailyListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		nearbyListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		nearbyListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		backButton.setOnClickListener(clickListener);
		dailyTab.setOnClickListener(clickListener);
		nearbyTab.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);
		
		// The header slots live inside the nearby list's header view, so they are looked up there
		// rather than in the activity layout.
		firstEnvelopeLayout=(RelativeLayout) nearbyListView.getHeaderView().findViewById(R.id.envelope_head_item1);
		secondEnvelopeLayout=(RelativeLayout) nearbyListView.getHeaderView().findViewById(R.id.envelope_head_item2);
		topLayout=(LinearLayout) nearbyListView.getHeaderView().findViewById(R.id.envelope_head);
		firstEnvelopeLayout.setOnClickListener(clickListener);
		secondEnvelopeLayout.setOnClickListener(clickListener);

		
		
		app=(MyApplication) getApplication();
		// handler is created before any loader thread starts, since the loaders report back
		// through it.
		handler=new DailyPreferentialHandler(this);
		// Without a location no data is requested at all. Only a toast asks the user to locate
		// first, and the lists stay empty.
		if(app.isLocated())
		{
			// Coordinates are kept as strings built by concatenation.
			latitude=app.getLatitude()+"";
			longitude=app.getLongitude()+"";
			progressDialog=new LoadingDialog().create(this,"");
			progressDialog.show();
			new Thread(initialLoader).start();
		}
		else
		{
			Toast.makeText(DailyPreferentialActivity.this, "请先定位", Toast.LENGTH_SHORT).show();
		}
		
		// Paging and item-click listeners are attached whether or not a location was found.
		dailyListView.setOnListViewListener(new CommodityPagingListener(this));
		nearbyListView.setOnListViewListener(new EnvelopePagingListener(this));
		dailyListView.setOnItemClickListener(new CommodityItemClickListener(this));
		nearbyListView.setOnItemClickListener(new NearbyEnvelopeItemClickListener(this));
	}
	/**
	 * 显示红包信息
	 */ 
	final void showEnvelopes(){
		Log.i("111", "111");
		if(fetchedEnvelopes.size()<=0){
			Log.i("111", "222");
			Toast.makeText(DailyPreferentialActivity.this, "附近暂时红包", Toast.LENGTH_SHORT).show();
				nearbyAdapter=new OrderItemAdapter(DailyPreferentialActivity.this,nearbyEnvelopes);
				// Blocking descendant focus keeps focusable children inside rows from taking focus
				// away from the row itself.
				nearbyListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				nearbyListView.setAdapter(nearbyAdapter);
		}else{
		 Log.i("111", "333");
		 nearbyLoaded=true;
		 // nearbyEnvelopes is appended to, so the size checks below count anything already there
		 // plus this fetch.
		 nearbyEnvelopes.addAll(fetchedEnvelopes);
		 //界面初始化
		 View rootLayout=nearbyListView.getHeaderView();
			TextView titleTextView1=(TextView) rootLayout.findViewById(R.id.daily_head_name1);
			TextView titleTextView2=(TextView) rootLayout.findViewById(R.id.daily_head_name2);
			ImageLoader temploader = new ImageLoader(rootLayout);
			// More than two: e.g. five fetched fills both header slots from items 0 and 1, and
			// removeAll then leaves three rows in the list.
			if(nearbyEnvelopes.size()>2){//大于两个红包
				featuredEnvelopes.add((Envelope) fetchedEnvelopes.get(0));
				featuredEnvelopes.add((Envelope) fetchedEnvelopes.get(1));
				titleTextView1.setText(((Envelope) featuredEnvelopes.get(0)).getTitle());
				titleTextView2.setText(((Envelope) featuredEnvelopes.get(1)).getTitle());
				// Image paths are relative and are joined to the server base address before
				// loading.
				temploader.find(R.id.daily_head_pic1).image("http://203.0.113.10/68shops/"+ ((Envelope) featuredEnvelopes.get(0)).getImagePath());
				temploader.find(R.id.daily_head_pic2).image("http://203.0.113.10/68shops/"+((Envelope) featuredEnvelopes.get(1)).getImagePath());
				firstEnvelopeLayout.setVisibility(View.VISIBLE);
				secondEnvelopeLayout.setVisibility(View.VISIBLE);
				//展示红包信息listview
				Log.i("111", "444");
				nearbyEnvelopes.removeAll(featuredEnvelopes);
				nearbyAdapter=new OrderItemAdapter(DailyPreferentialActivity.this,nearbyEnvelopes);
					nearbyListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
					nearbyListView.setAdapter(nearbyAdapter);
			}else if(nearbyEnvelopes.size()==1){//只有一个红包
				firstEnvelopeLayout.setVisibility(View.VISIBLE);
				secondEnvelopeLayout.setVisibility(View.INVISIBLE);
				featuredEnvelopes.add((Envelope) fetchedEnvelopes.get(0));
				titleTextView1.setText(((Envelope) featuredEnvelopes.get(0)).getTitle());
				temploader.find(R.id.daily_head_pic1).image("http://203.0.113.10/68shops/"+((Envelope) featuredEnvelopes.get(0)).getImagePath());
				//展示红包信息listview
				nearbyEnvelopes.clear();
				nearbyAdapter=new OrderItemAdapter(DailyPreferentialActivity.this,nearbyEnvelopes);
					nearbyListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
					nearbyListView.setAdapter(nearbyAdapter);
				Log.i("111", "555");
			}else if(nearbyEnvelopes.size()==2){//两个红包
				firstEnvelopeLayout.setVisibility(View.VISIBLE);
				secondEnvelopeLayout.setVisibility(View.VISIBLE);	
				Log.i("111", "666");
				featuredEnvelopes.add((Envelope) fetchedEnvelopes.get(0));
				featuredEnvelopes.add((Envelope) fetchedEnvelopes.get(1));
				titleTextView1.setText(((Envelope) featuredEnvelopes.get(0)).getTitle());
				titleTextView2.setText(((Envelope) featuredEnvelopes.get(1)).getTitle());
				temploader.find(R.id.daily_head_pic1).image("http://203.0.113.10/68shops/"+ ((Envelope) featuredEnvelopes.get(0)).getImagePath());
				temploader.find(R.id.daily_head_pic2).image("http://203.0.113.10/68shops/"+((Envelope) featuredEnvelopes.get(1)).getImagePath());
				nearbyEnvelopes.clear();
				nearbyAdapter=new OrderItemAdapter(DailyPreferentialActivity.this,nearbyEnvelopes);
					nearbyListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
					nearbyListView.setAdapter(nearbyAdapter);
			}
		}
		
	}
}
