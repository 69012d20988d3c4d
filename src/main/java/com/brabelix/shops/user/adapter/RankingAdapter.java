package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.GroupOrder;
import com.brabelix.shops.user.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**我的积分排行列表
 * 
 *
 */
public class RankingAdapter extends BaseAdapter 
{

	/**
	 * Every item must be a GroupOrder; getView casts without checking.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    
    /**
     * Leaves inflater null; only the two-argument constructor makes the adapter usable.
     */
    public RankingAdapter()
    {    	
    }
    
    public RankingAdapter(Context context, List data) 
    {    	
    	this.items = data;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Ids are positions and change when the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        RankingViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.group_rank_list1_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new RankingViewHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.group_rank_item_no);
            holder.timeView = (TextView) convertView.findViewById(R.id.group_rank_item_name);
            holder.amountView = (TextView) convertView.findViewById(R.id.group_rank_item_num);            

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (RankingViewHolder) convertView.getTag();
        }
	
        // Bind the data efficiently with the holder.
    	GroupOrder item = (GroupOrder)items.get(position); 
		// Rank is 1-based: position 0 shows "1".
		holder.indexView.setText(String.valueOf(position + 1));
		holder.timeView.setText(TextUtil.format(item.getTime()));
		// Amount is shown as its plain String.valueOf text, with no unit.
		holder.amountView.setText(String.valueOf(item.getAmount()));  
		
        return convertView;
    }

}
