/*
 * Opens IntegralRecordInfoActivity for a tapped row. It copies the ShopRecord's fields into a new
 * IntegralRecord and passes it under the extra "userRecord".
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.integral.IntegralRecordInfoActivity;
import com.brabelix.shops.user.model.IntegralRecord;
import com.brabelix.shops.user.model.ShopRecord;

class IntegralRecordItemClickListener implements AdapterView.OnItemClickListener{
	
	final IntegralRecordActivity activity;
	
	IntegralRecordItemClickListener(IntegralRecordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

		//传递数据的Intent对象
		Intent intent =null;
		// The list position is one ahead of the records index, so position 1 reads the first
		// record.
		ShopRecord record = (ShopRecord)activity.records.get(index-1);
		
		if(record !=null){
			intent = new Intent();
			// Fields are copied one by one in the order the IntegralRecord constructor takes them,
			// with null in the second argument.
			intent.putExtra("userRecord", new IntegralRecord(record.getRecordId(), null, record.getType(), record.getCause(),
					record.getNum(), record.getSource(), record.getIp(), record.getTotal(), record.getTime(), record.getNote()));
			intent.setClass(activity, IntegralRecordInfoActivity.class);
			activity.startActivity(intent);
		}
		
		
	}
}
