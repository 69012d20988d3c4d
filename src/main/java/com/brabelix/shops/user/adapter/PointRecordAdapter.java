package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.IntegralRecord;
import com.brabelix.shops.user.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**用户中心，积分记录页面的适配器
 *
 */
public class PointRecordAdapter extends BaseAdapter 
{

	/**
	 * Every item must be an IntegralRecord; getView casts without checking.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    private AQuery imageLoader;
    
    /**
     * Leaves inflater and imageLoader null; only the two-argument constructor makes the adapter
     * usable.
     */
    public PointRecordAdapter()
    {    	
    }
    
    public PointRecordAdapter(Context context, List data) 
    {    	
    	this.items = data;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new AQuery(context);
    }
    
    public int getCount() 
    {
        return items.size();
    }

    public Object getItem(int position) 
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        PointRecordViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.integral_record_activity_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new PointRecordViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivPointRecordItem);
            holder.typeView = (TextView) convertView.findViewById(R.id.record_update_cause);
            holder.amountView = (TextView) convertView.findViewById(R.id.record_update_num);
            holder.directionView = (TextView) convertView.findViewById(R.id.record_update_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.record_update_time);
            holder.signView = (TextView) convertView.findViewById(R.id.record_update_num_type);

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (PointRecordViewHolder) convertView.getTag();
        }
	
        // Bind the data efficiently with the holder.
    	IntegralRecord item = (IntegralRecord)items.get(position);   
		
		// 流水类型
		switch (item.getReason())
		{
		// Reason codes 0 to 10 map to fixed labels.
		case 0:  // 推荐注册
			holder.typeView.setText("推荐注册");
			break;
		case 1:  // 购买返利
			holder.typeView.setText("购买返利");
			break;
		case 2:  // 购买使用
			holder.typeView.setText("购买使用");
			break;
		case 3:  // 积分充值
			holder.typeView.setText("积分充值");
			break;
		case 4:  // 用户积分转账到店铺
			holder.typeView.setText("用户积分转账到店铺");
			break;
		case 5:  // 用户积分转账到用户
			holder.typeView.setText("用户积分转账到用户");
			break;
		case 6:  // 收到用户的转账
			holder.typeView.setText("收到用户的转账");
			break;
		case 7:  // 收到店铺的转账
			holder.typeView.setText("收到店铺的转账");
			break;
		case 8:  // 完善生日资料赠送B币
			holder.typeView.setText("完善生日资料赠送B币");
			break;
		case 9:  // 完善性别资料赠送B币
			holder.typeView.setText("完善性别资料赠送B币");
			break;
		case 10:  // 完善头像资料赠送B币
			holder.typeView.setText("完善头像资料赠送B币");
			break;
		default:
			// Unknown codes clear the label so a recycled row does not keep another record's type.
			holder.typeView.setText("");
			break;
		}
		
		// 流水金额
		holder.amountView.setText(String.valueOf(item.getAmount()));
		
		// 流水时间
		String shortDate = DateUtil.format(item.getTime(), "MM/dd HH:mm");
		// Pattern "MM/dd HH:mm" keeps month, day, hours and minutes; year and seconds are not
		// shown.
		holder.timeView.setText(shortDate);
		
		// 收入支出
		if (item.getDirection() == 0)		
		{
			// Direction 0 is income; every other value counts as expenditure and gets "-".
			holder.signView.setText("+");
			holder.directionView.setText("收入");
		}
		else
		{
			holder.signView.setText("-");
			holder.directionView.setText("支出");
		}
		
        return convertView;
    }

}
