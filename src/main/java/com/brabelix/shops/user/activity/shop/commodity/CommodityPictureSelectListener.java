/*
 * Keeps the "current/total" counter in step with the gallery's selected item.
 */
package com.brabelix.shops.user.activity.shop.commodity;

import android.view.View;
import android.widget.AdapterView;

class CommodityPictureSelectListener implements AdapterView.OnItemSelectedListener
{
	final CommodityPictureActivity activity;
	
	CommodityPictureSelectListener(CommodityPictureActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View itemView,
			int position, long id)
	{
		// Adapter positions are zero-based but the counter is one-based, so selecting index 2 of
		// five pictures shows "3/5". The position field keeps that one-based value.
		activity.position=position+1;
		activity.indexText.setText(activity.position+"/"+activity.pictures.size());
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{
		
	}

}
