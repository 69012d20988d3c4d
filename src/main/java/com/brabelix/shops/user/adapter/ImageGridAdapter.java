package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**动态页图片列表的适配器
 * 
 *
 */
public class ImageGridAdapter extends BaseAdapter 
{

	/**
	 * Each item is a Map whose "image_path" value is appended to the store base URL.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    private AQuery imageLoader;
    /**
     * Fixed pixel height for each cell; PostAdapter passes its gridSpacing here.
     */
    private int imageHeight;
    
    /**
     * Leaves inflater and imageLoader null; only the three-argument constructor makes the adapter
     * usable.
     */
    public ImageGridAdapter()
    {    	
    }
    
    public ImageGridAdapter(Context context, List data, int height) 
    {    	
    	this.items = data;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new AQuery(context);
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
        ImageGridViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.group_share_picture_grid_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new ImageGridViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.group_share_picture_grid_item_pic);

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (ImageGridViewHolder) convertView.getTag();
        }
	
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
		// Applied on each bind; the cast requires the image's parent in item_imagegrid to be a
		// LinearLayout.
		params.height = imageHeight;
		holder.imageView.setLayoutParams(params);
		
        // Bind the data efficiently with the holder.
        Map<String, String> map = (Map)items.get(position);   
        // Every map must carry "image_path"; the base URL is fixed.
        String url = "http://203.0.113.10/store/"+(String)map.get("image_path");
        imageLoader.id(holder.imageView).image(HttpUtil.resolve(url), true, true, 399, 0);

        return convertView;
    }

}
