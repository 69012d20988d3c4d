package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;

/**收货人信息列表中地图的适配器
 * 
 *
 */
public class AddressAdapter extends BaseAdapter 
{

	/**
	 * Every item must be of the type cast in getView; its fields c and d fill title and subtitle.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    
    /**
     * Leaves inflater null; only the two-argument constructor makes the adapter usable.
     */
    public AddressAdapter()
    {    	
    }
    
    public AddressAdapter(Context context, List data) 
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
        AddressViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.mapsoso_address_list_item, null);

            // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.
            holder = new AddressViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.mapsoso_address_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.mapsoso_address_text);

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (AddressViewHolder) convertView.getTag();
        }
	
        // Bind the data efficiently with the holder.
    	com.tencent.tencentmap.mapsdk.b.b result = (com.tencent.tencentmap.mapsdk.b.b)items.get(position);   
		// Both views are set on every bind, so recycled rows take this item's text.
		holder.titleView.setText(result.c);
		holder.subtitleView.setText(result.d);
                   
        return convertView;
    }

}
