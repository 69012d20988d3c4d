package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;

import java.util.ArrayList;
import java.util.List;

/**添加商品时选择商品图片的适配器
 * 
 *
 */
public class PictureAdapter extends BaseAdapter 
{

	/**
	 * Items are String file paths; position 0 is reserved for the add button.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Pixel height applied to every image view on each bind.
     */
    private int imageHeight;
    
    /**
     * Leaves inflater null; only the three-argument constructor makes the adapter usable.
     */
    public PictureAdapter()
    {    	
    }
    
    public PictureAdapter(Context context, List data, int height) 
    {    	
    	this.items = data;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.imageHeight = height;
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
        PictureViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.group_share_add_picture_grid_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new PictureViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.group_share_add_picture_grid_item_pic);

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (PictureViewHolder) convertView.getTag();
        }
	
        // Bind the data efficiently with the holder.
        // 设置照片的高度
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
		// Set on every bind; the cast requires the image's parent in item_person to be a
		// LinearLayout.
		params.height = imageHeight;
		holder.imageView.setLayoutParams(params);
		
		Log.i("---dataLi---",String.valueOf(position));
		// Casts every entry, including position 0, so all entries must be Strings.
		Log.i("---dataList---", (String)items.get(position));
		
		// 如果位置为0，则显示+，其余的显示照片
		if (position == 0) 
		{
			// Position 0 always shows the add icon, whatever path it holds.
			holder.imageView.setImageResource(R.drawable.group_share_add_picture_icon);
		}
		else
		{
			// createFromPath returns null for an unreadable file, leaving the view empty.
			Drawable drawable = Drawable.createFromPath(((String)items.get(position)).toString());
			holder.imageView.setImageDrawable(drawable);
		}
		
        return convertView;
    }

}
