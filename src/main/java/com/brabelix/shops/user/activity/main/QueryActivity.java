/*
 * Builds the search screen: a text field, six keyword labels and a set of option rows with
 * selection icons, all wired to one QueryClickListener that receives this activity. When the
 * application reports no location yet, onCreate registers a QueryLocationListener. onDestroy makes
 * its matching call only if that listener exists. The package-visible fields, such as searchInput,
 * the selection icons and searchRadius, are the state that classes given this activity can read
 * and change.
 */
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

public class QueryActivity extends Activity {
	private ImageView backButton, searchButton;
	/**
	 * The selection icons are package-visible, unlike their rows, so a class in this package that
	 * holds this activity can show or hide them.
	 */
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
	 * searchRadius starts at 1000 and pageSize and pageIndex at 0; nothing in this class changes
	 * them after construction.
	 */
	int searchRadius = 1000;
	int pageSize = 0;
	int pageIndex = 0;
	MyApplication application = null;
	/**
	 * isLoggedIn is set from application.isLocated(), not from a login check, and decides whether
	 * onCreate requests location.
	 */
	boolean isLoggedIn = false;
	String cityName;

	private QueryLocationListener locationListener;

	/**
	 * Created as a field initializer, so it exists before onCreate attaches it to twenty-three
	 * views. It has to tell those views apart itself.
	 */
	View.OnClickListener clickListener = new QueryClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_activity);
		
		application = (MyApplication)getApplication();
		isLoggedIn = application.isLocated();

		// Location is requested only when there is no fix yet. With a fix locationListener
		// stays null.
		if(!isLoggedIn) {
			locationListener = new QueryLocationListener(this, 1, 3, 1);
			int errorCode = com.tencent.tencentmap.lbssdk.a_2.a().a(getApplicationContext(), locationListener);
			Log.e("REQLOC", "res: " + errorCode);
			com.tencent.tencentmap.lbssdk.a_2.a().a(1000L);

			// Only a result of -2 gets a toast; every result, including that one, is logged under
			// the REQLOC tag.
			if(errorCode == -2) {
				Toast.makeText(this, "Key不正确. 请在manifest文件中设置正确的Key", Toast.LENGTH_SHORT).show();
			}
		}

		// Every id below must exist in query_activity. A missing view makes its
		// setOnClickListener call below throw a NullPointerException.
		backButton = (ImageView)this.findViewById(R.id.back_query_btn);
		searchInput = (EditText)this.findViewById(R.id.query_edit_text);
		searchButton = (ImageView)this.findViewById(R.id.query_submit_btn);
		keywordView1 = (TextView)this.findViewById(R.id.query_label1_text);
		keywordView2 = (TextView)this.findViewById(R.id.query_label2_text);
		keywordView3 = (TextView)this.findViewById(R.id.query_label3_text);
		keywordView4 = (TextView)this.findViewById(R.id.query_label4_text);
		keywordView5 = (TextView)this.findViewById(R.id.query_label5_text);
		keywordView6 = (TextView)this.findViewById(R.id.query_label6_text);
		// Field names do not follow the view ids. keywordRow is query_arrangement_2 and rangeRow
		// is query_arrangement_0. areaRow, distanceRow, sortRow, priceRow, categoryRow and
		// ratingRow are the 5000m, 500m, 1000m, 2000m, 4000m and 3000m rows. Check the id, not the
		// name, before changing one.
		keywordRow = (RelativeLayout)this.findViewById(R.id.query_arrangement_2);
		historyRow = (RelativeLayout)this.findViewById(R.id.query_arrangement_3);
		nearbyRow = (RelativeLayout)this.findViewById(R.id.query_lift_0);
		hotRow = (RelativeLayout)this.findViewById(R.id.query_lift_1);
		rangeRow = (RelativeLayout)this.findViewById(R.id.query_arrangement_0);
		areaRow = (RelativeLayout)this.findViewById(R.id.query_distance_5000m);
		// Icons pair with rows by id. Arrangement and lift rows add _selected to the row id, while
		// distance rows drop the distance_ part, as in query_500m_selected for
		// query_distance_500m.
		keywordIcon = (ImageView)this.findViewById(R.id.query_arrangement_2_selected);
		historyIcon = (ImageView)this.findViewById(R.id.query_arrangement_3_selected);
		nearbyIcon = (ImageView)this.findViewById(R.id.query_lift_0_selected);
		hotIcon = (ImageView)this.findViewById(R.id.query_lift_1_selected);
		rangeIcon = (ImageView)this.findViewById(R.id.query_arrangement_0_selected);
		areaIcon = (ImageView)this.findViewById(R.id.query_5000m_selected);
		distanceRow = (RelativeLayout)this.findViewById(R.id.query_distance_500m);
		sortRow = (RelativeLayout)this.findViewById(R.id.query_distance_1000m);
		priceRow = (RelativeLayout)this.findViewById(R.id.query_distance_2000m);
		categoryRow = (RelativeLayout)this.findViewById(R.id.query_distance_4000m);
		distanceIcon = (ImageView)this.findViewById(R.id.query_500m_selected);
		sortIcon = (ImageView)this.findViewById(R.id.query_1000m_selected);
		priceIcon = (ImageView)this.findViewById(R.id.query_2000m_selected);
		categoryIcon = (ImageView)this.findViewById(R.id.query_4000m_selected);
		typeRow = (RelativeLayout)this.findViewById(R.id.query_arrangement_1);
		typeIcon = (ImageView)this.findViewById(R.id.query_arrangement_1_selected);
		ratingRow = (RelativeLayout)this.findViewById(R.id.query_distance_3000m);
		ratingIcon = (ImageView)this.findViewById(R.id.query_3000m_selected);
		// The three containers use ids for the cate, businessarea and subway buttons, stored under
		// the history, nearby and hot field names.
		historyContainer = (LinearLayout)this.findViewById(R.id.query_cate_btn);
		nearbyContainer = (LinearLayout)this.findViewById(R.id.query_businessarea_btn);
		hotContainer = (LinearLayout)this.findViewById(R.id.query_subway_btn);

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location updates that onCreate requested
		if(locationListener != null) {
			com.tencent.tencentmap.lbssdk.a_2.a().b();
		}
	}
}
