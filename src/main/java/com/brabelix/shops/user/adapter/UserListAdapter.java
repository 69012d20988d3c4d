package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**邀请人列表适配器
 * 
 *
 */
public class UserListAdapter extends BaseAdapter 
{

	/**
	 * Each item is a Map with a User under "user" and a String under "count".
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    
    /**
     * Leaves inflater null; only the two-argument constructor makes the adapter usable.
     */
    public UserListAdapter()
    {    	
    }
    
    public UserListAdapter(Context context, List data) 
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
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        UserListViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.group_rank_list2_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new UserListViewHolder();
            // Reuses the tvRankingIndex id, so item_user_list must declare a view with that id.
            holder.indexView = (TextView) convertView.findViewById(R.id.group_rank_list_item_no);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_rank_list_item_name);
            holder.countView = (TextView) convertView.findViewById(R.id.group_rank_list_item_recommend_num);            

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (UserListViewHolder) convertView.getTag();
        }
	
        // Bind the data efficiently with the holder.
        Map<String, Object> map = (Map)items.get(position);   
		// Rank is 1-based: position 0 shows "1".
		holder.indexView.setText(String.valueOf(position + 1));		
		
		User user = (User)map.get("user");
		// Reg way 0 shows the formatted user phone; any other value shows getUserEmail() as the name.
		if (user.getRegWay() == 0) 
			holder.nameView.setText(TextUtil.format(user.getUserPhone()));
		else
			holder.nameView.setText(user.getUserEmail());
		
		// A non-String "count" value throws ClassCastException here.
		holder.countView.setText((String)map.get("count"));
		
        return convertView;
    }

}
