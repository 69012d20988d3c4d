/*
 * Binds ShopRecord items from a list shared with the activity to rows of
 * integral_record_activity_item. getView reuses rows through a ViewHolder kept in each row's tag,
 * then fills a title chosen by cause code, the amount, a formatted time, and a sign and label from
 * the type. The list is kept by reference rather than copied, so the activity's changes appear
 * after notifyDataSetChanged.
 */
package com.brabelix.shops.user.activity.shop.integralrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.ShopRecord;
import com.brabelix.shops.user.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordAdapter extends BaseAdapter {
	
	private List records = new ArrayList();
	private LayoutInflater inflater;
	private com.androidquery.AQuery helper;
	
	/**
	 * This constructor leaves the list empty and the inflater null, so rows can only be built
	 * through the two-argument constructor.
	 */
	public IntegralRecordAdapter(){}
	
	public IntegralRecordAdapter(Context context,List records){
		this.records = records;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.helper = new com.androidquery.AQuery(context);
	}
	
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int index) {
		return this.records.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row id is just the position.
		return index;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row takes the
		// cached holder from its tag instead.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.integral_record_activity_item,null);
			holder = new ViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.ivPointRecordItem);
			holder.titleView = (TextView)convertView.findViewById(R.id.record_update_cause);
			holder.amountView = (TextView)convertView.findViewById(R.id.record_update_num);
			holder.directionLabel = (TextView)convertView.findViewById(R.id.record_update_type);
			holder.timeView = (TextView)convertView.findViewById(R.id.record_update_time);
			holder.signView = (TextView)convertView.findViewById(R.id.record_update_num_type);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// Cause codes 0 to 9 each map to a fixed title. Any other code sets an empty title, which
		// also clears text left over from a recycled row.
		ShopRecord record = (ShopRecord)records.get(position);
		/*
		 * title根据cause判断
		 */
		switch(record.getCause()){
		case 0:
			holder.titleView.setText("推荐商家获取B币");
			break;
		case 1:
			holder.titleView.setText("用户使用积分购买");
			break;
		case 2:
			holder.titleView.setText("官方充值B币");
			break;
		case 3:
			holder.titleView.setText("店铺月供使用");
			break;
		case 4:
			holder.titleView.setText("商品返利使用");
			break;
		case 5:
			holder.titleView.setText("转账到店铺支出");
			break;
		case 6:
			holder.titleView.setText("转账到用户支出");
			break;
		case 7:
			holder.titleView.setText("收到用户的转账");
			break;
		case 8:
			holder.titleView.setText("收到店铺的转账");
			break;
		case 9:
			holder.titleView.setText("推送商品使用");
			break;
		default:
			holder.titleView.setText("");
			break;
		}
		// The amount is shown without a sign; signView carries the plus or minus.
		holder.amountView.setText(String.valueOf(record.getNum()));
		// The pattern keeps month, day, hour and minute but drops the year.
		String time = DateUtil.format(record.getTime(), "MM/dd HH:mm");
		holder.timeView.setText(time);
		//--收入/支出
		if(record.getType() == 0){
			// Type 0 shows as income with a plus sign. Every other type value, not only 1, shows
			// as spending with a minus sign.
			holder.signView.setText("+");
			holder.directionLabel.setText("收入");
		}else{
			holder.signView.setText("-");
			holder.directionLabel.setText("支出");
		}
		return convertView;
	}


}
