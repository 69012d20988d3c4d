/*
 * Handles clicks on the daily-offers screen by view id. Back closes the screen, and the two tabs
 * swap which container is visible along with the tab icons and title. Search opens QueryActivity,
 * and each header slot opens EnvelopeDetailActivity for featuredEnvelopes at index 0 or 1.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Intent;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.activity.main.QueryActivity;
import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.view.LoadingDialog;

class DailyPreferentialClickListener implements View.OnClickListener
{
	final DailyPreferentialActivity activity;

	DailyPreferentialClickListener(DailyPreferentialActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.daily_preferential_back_btn:
		{
			activity.finish();
			break;
		}
		case R.id.daily_preferential_activity_choose_commodity:
		{
			activity.dailyContainer.setVisibility(View.VISIBLE);
			activity.nearbyContainer.setVisibility(View.GONE);
			activity.dailyTabIcon
					.setImageResource(R.drawable.daily_preferential_press);
			activity.nearbyTabIcon
					.setImageResource(R.drawable.daily_prefrerntial_red_envelope_logo_nopress);
			activity.titleText.setText("每日惠");
			break;
		}
		case R.id.daily_preferential_activity_choose_envelope:
		{
			//加载新网络数据要加、若不加载直接显示
			if(activity.nearbyLoaded){//如果已加载
				activity.nearbyContainer.setVisibility(View.VISIBLE);
				activity.dailyContainer.setVisibility(View.GONE);
				activity.dailyTabIcon
						.setImageResource(R.drawable.daily_preferential_nopress);
				activity.nearbyTabIcon
						.setImageResource(R.drawable.daily_prefrerntial_red_envelope_logo_press);
				activity.titleText.setText("附近红包");
			}else{//如果未加载
				activity.nearbyContainer.setVisibility(View.VISIBLE);
				activity.dailyContainer.setVisibility(View.GONE);
				activity.dailyTabIcon
						.setImageResource(R.drawable.daily_preferential_nopress);
				activity.nearbyTabIcon
						.setImageResource(R.drawable.daily_prefrerntial_red_envelope_logo_press);
				activity.titleText.setText("附近红包");
				
				// Not loaded yet: a loading dialog is shown, nearbyPage is reset to 1, and
				// nearbyLoader runs on a new thread. Because nearbyLoaded only becomes true after
				// a non-empty fetch, an empty result makes every later tap load again.
				activity.progressDialog=new LoadingDialog().create(activity,"");
				activity.progressDialog.show();
				activity.nearbyPage=1;
				new Thread(activity.nearbyLoader).start();
			}
			break;
		}
		case R.id.daily_preferential_search_btn:
		{
			Intent intent = new Intent();
			intent.setClass(activity, QueryActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.envelope_head_item1:
		{
			Intent intent = new Intent();
			intent.setClass(activity, EnvelopeDetailActivity.class);
			// The slot's index in featuredEnvelopes decides which id is sent under "envelope_id",
			// the key EnvelopeDetailActivity reads.
			intent.putExtra("envelope_id", ((Envelope) activity.featuredEnvelopes.get(0)).getId());
			activity.startActivity(intent);
			break;
		}
		case R.id.envelope_head_item2:
		{
			Intent intent = new Intent();
			intent.setClass(activity, EnvelopeDetailActivity.class);
			intent.putExtra("envelope_id", ((Envelope) activity.featuredEnvelopes.get(1)).getId());
			activity.startActivity(intent);
			break;
		}
		}
	}


}
