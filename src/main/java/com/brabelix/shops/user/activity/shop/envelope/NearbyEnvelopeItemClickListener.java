/*
 * Opens EnvelopeDetailActivity for a tapped row of the nearby envelope list.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.model.Envelope;

class NearbyEnvelopeItemClickListener implements AdapterView.OnItemClickListener
{
	final DailyPreferentialActivity activity;
	
	NearbyEnvelopeItemClickListener(DailyPreferentialActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		Intent intent = new Intent();
		intent.setClass(activity, EnvelopeDetailActivity.class);
		// Positions count the list's header row, so row position 1 maps to nearbyEnvelopes index
		// 0. The featured envelopes sit in the header slots and are not in this list.
		intent.putExtra("envelope_id", ((Envelope) activity.nearbyEnvelopes.get(position-1)).getId());
		activity.startActivity(intent);
	}

}
