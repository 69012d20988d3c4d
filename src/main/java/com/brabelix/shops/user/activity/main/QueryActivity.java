package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;

/**
 * Search entry screen. One clickListener serves every clickable view, so it must branch on the
 * clicked view.
 */
public class QueryActivity extends Activity {
	private ImageView backButton, searchButton;
	ImageView keywordIcon, historyIcon, nearbyIcon, hotIcon;
	ImageView rangeIcon, areaIcon, distanceIcon, sortIcon;
	ImageView priceIcon, categoryIcon, typeIcon, ratingIcon;

	private RelativeLayout keywordRow, historyRow, nearbyRow, hotRow;
	private RelativeLayout rangeRow, areaRow, distanceRow, sortRow;
	private RelativeLayout priceRow, categoryRow, typeRow, ratingRow;
	private LinearLayout historyContainer, nearbyContainer, hotContainer;
	private TextView keywordView1, keywordView2, keywordView3;
	private TextView keywordView4, keywordView5, keywordView6;
	EditText searchInput;

	/**
	 * The same 1000 is QueryResultActivity's default for the "distance" extra, which it shows with
	 * 米 (metres).
	 */
	int searchRadius = 1000;
	int pageSize = 0;
	int pageIndex = 0;
	MyApplication application = null;
	boolean isLoggedIn = false;
	String cityName;

	private QueryLocationListener locationListener;

	View.OnClickListener clickListener = new QueryClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		application = (MyApplication)getApplication();
		isLoggedIn = application.isLoggedIn();

		// Location is requested only when not logged in. For logged-in users locationListener
		// stays null.
		if(!isLoggedIn) {
			locationListener = new QueryLocationListener(this, 1, 3, 1);
			int errorCode = com.tencent.tencentmap.lbssdk.a_2.a().a(getApplicationContext(), locationListener);
			Log.e("REQLOC", "res: " + errorCode);
			com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);

			// Only -2 gets a toast, which the message ties to a wrong Key in the manifest. Other
			// codes reach only the log.
			if(errorCode == -2) {
				Toast.makeText(this, "Key不正确. 请在manifest文件中设置正确的Key", Toast.LENGTH_SHORT).show();
			}
		}

		// Every id below must exist in activity_search. A missing view makes its
		// setOnClickListener call below throw a NullPointerException.
		backButton = (ImageView)this.findViewById(R.id.activity_query_back);
		searchInput = (EditText)this.findViewById(R.id.activity_query_input);
		searchButton = (ImageView)this.findViewById(R.id.activity_query_search);
		keywordView1 = (TextView)this.findViewById(R.id.activity_query_keyword1);
		keywordView2 = (TextView)this.findViewById(R.id.activity_query_keyword2);
		keywordView3 = (TextView)this.findViewById(R.id.activity_query_keyword3);
		keywordView4 = (TextView)this.findViewById(R.id.activity_query_keyword4);
		keywordView5 = (TextView)this.findViewById(R.id.activity_query_keyword5);
		keywordView6 = (TextView)this.findViewById(R.id.activity_query_keyword6);
		keywordRow = (RelativeLayout)this.findViewById(R.id.activity_query_keyword_row);
		historyRow = (RelativeLayout)this.findViewById(R.id.activity_query_history_row);
		nearbyRow = (RelativeLayout)this.findViewById(R.id.activity_query_nearby_row);
		hotRow = (RelativeLayout)this.findViewById(R.id.activity_query_hot_row);
		rangeRow = (RelativeLayout)this.findViewById(R.id.activity_query_range_row);
		areaRow = (RelativeLayout)this.findViewById(R.id.activity_query_area_row);
		keywordIcon = (ImageView)this.findViewById(R.id.activity_query_keyword_image);
		historyIcon = (ImageView)this.findViewById(R.id.activity_query_history_image);
		nearbyIcon = (ImageView)this.findViewById(R.id.activity_query_nearby_image);
		hotIcon = (ImageView)this.findViewById(R.id.activity_query_hot_image);
		rangeIcon = (ImageView)this.findViewById(R.id.activity_query_range_image);
		areaIcon = (ImageView)this.findViewById(R.id.activity_query_area_image);
		distanceRow = (RelativeLayout)this.findViewById(R.id.activity_query_distant_row);
		sortRow = (RelativeLayout)this.findViewById(R.id.activity_query_sort_row);
		priceRow = (RelativeLayout)this.findViewById(R.id.activity_query_price_row);
		categoryRow = (RelativeLayout)this.findViewById(R.id.activity_query_category_row);
		distanceIcon = (ImageView)this.findViewById(R.id.activity_query_distant_image);
		sortIcon = (ImageView)this.findViewById(R.id.activity_query_sort_image);
		priceIcon = (ImageView)this.findViewById(R.id.activity_query_price_image);
		categoryIcon = (ImageView)this.findViewById(R.id.activity_query_category_image);
		typeRow = (RelativeLayout)this.findViewById(R.id.activity_query_type_row);
		typeIcon = (ImageView)this.findViewById(R.id.activity_query_type_image);
		ratingRow = (RelativeLayout)this.findViewById(R.id.activity_query_rating_row);
		ratingIcon = (ImageView)this.findViewById(R.id.activity_query_rating_image);
		historyContainer = (LinearLayout)this.findViewById(R.id.activity_query_history_container);
		nearbyContainer = (LinearLayout)this.findViewById(R.id.activity_query_nearby_container);
		hotContainer = (LinearLayout)this.findViewById(R.id.activity_query_hot_container);

		// All twenty-three views share clickListener. Adding a clickable view means handling its
		// id in QueryClickListener too.
		backButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		keywordView1.setOnClickListener(clickListener);
		keywordView2.setOnClickListener(clickListener);
		keywordView3.setOnClickListener(clickListener);
		keywordView4.setOnClickListener(clickListener);
		keywordView5.setOnClickListener(clickListener);
		keywordView6.setOnClickListener(clickListener);
		keywordRow.setOnClickListener(clickListener);
		historyRow.setOnClickListener(clickListener);
		nearbyRow.setOnClickListener(clickListener);
		hotRow.setOnClickListener(clickListener);
		rangeRow.setOnClickListener(clickListener);
		areaRow.setOnClickListener(clickListener);
		distanceRow.setOnClickListener(clickListener);
		sortRow.setOnClickListener(clickListener);
		priceRow.setOnClickListener(clickListener);
		categoryRow.setOnClickListener(clickListener);
		typeRow.setOnClickListener(clickListener);
		ratingRow.setOnClickListener(clickListener);
		historyContainer.setOnClickListener(clickListener);
		nearbyContainer.setOnClickListener(clickListener);
		hotContainer.setOnClickListener(clickListener);
	}
}
