/*
 * Builds, in code, a horizontal row that shows a city's region name and carries its region id in a
 * second, hidden text view.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.model.MyCity;

/**
 * A row showing a region name, with the region id kept in a hidden view
 * 
 */
class InfoRow extends LinearLayout {

	/**
	 * Sizes are in pixels: the name takes the full width at 80 high with a 10-pixel left margin,
	 * and the id view is 20 by 80. setTextSize(14) is in sp. The deprecation warning comes from
	 * FILL_PARENT.
	 */
	@SuppressWarnings("deprecation")
	public InfoRow(Context context, MyCity city) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams lParamsizeName = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.
						FILL_PARENT, 80);
		lParamsizeName.setMargins(10, 1, 1, 1);

		TextView tvName = new TextView(context);
		tvName.setTextColor(Color.BLACK);
		tvName.setTextSize(14);
		tvName.setGravity(Gravity.CENTER_VERTICAL);
		tvName.setText(city.getRegionName());
		addView(tvName, lParamsizeName);


		LinearLayout.LayoutParams lParamRegionId = new LinearLayout.LayoutParams(
				20, 80);
		lParamRegionId.setMargins(1, 1, 1, 1);

		TextView tvRegionId = new TextView(context);
		tvRegionId.setText(city.getRegionId() + "");
		addView(tvRegionId, lParamRegionId);
		//这个id为了传值防止意外隐藏
		tvRegionId.setVisibility(TextView.GONE);

	}
}
