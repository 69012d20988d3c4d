/*
 * Binds a feed of posts to list rows. Each item is a Map whose "user", "careateTime", "content",
 * "source" and "imageList" entries fill a recycled PostViewHolder. Each row's MyGridView gets a
 * fresh ImageGridAdapter over that post's images. Image taps go to PostImageClickListener, which
 * reads this adapter's package-private context and items fields to launch the picture viewer.
 */
package com.brabelix.shops.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**动态页面的适配器
 * 
 *
 */
public class PostAdapter extends BaseAdapter 
{

	Context context;
	List items = new ArrayList();
    private LayoutInflater inflater;
    private int columnWidth;	// 照片列表的列宽
    private int gridSpacing;	// 图片列表中图片的高度
    /**
     * Replaced on every getView call, so it only refers to the grid adapter of the most recently
     * bound row.
     */
    private ImageGridAdapter imageGridAdapter;
    
    public PostAdapter()
    {    	
    }
    
    /**
     * width sets each grid column's width; spacing becomes the height of every image cell via
     * ImageGridAdapter.
     */
    public PostAdapter(Context context, List data, int width, int spacing) 
    {    	
    	this.context = context;
    	this.columnWidth = width;
    	this.gridSpacing = spacing;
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
        PostViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.group_winning_share_list_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new PostViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.group_winning_share_list_item_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_winning_share_list_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.group_winning_share_list_item_time); 
            holder.sourceView = (TextView) convertView.findViewById(R.id.group_winning_share_list_item_from);
            holder.contentView = (TextView) convertView.findViewById(R.id.group_winning_share_list_item_comment);
            
            // 照片列表
            holder.imageGrid = (MyGridView) convertView.findViewById(R.id.group_winning_share_list_item_girdview);
            // Sizing runs only on inflation, since a recycled row keeps its grid setup; three
            // columns of width 100 give a grid 300 wide.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageGrid.getLayoutParams();
			params.width = columnWidth * 3;
			holder.imageGrid.setLayoutParams(params);
			holder.imageGrid.setNumColumns(3);
			holder.imageGrid.setColumnWidth(columnWidth);
			holder.imageGrid.setSelector(R.drawable.gridview_item_state);
            
            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (PostViewHolder) convertView.getTag();
        }
	
        Map<String, Object> itemMap = (Map)items.get(position);
        User user = (User)itemMap.get("user");
        String createTime = (String)(itemMap.get("careateTime"));
        String content = (String)(itemMap.get("content"));
        String source = (String)(itemMap.get("source"));
        List imageList = (List)(itemMap.get("imageList"));
        
		// Defaults are reset first because a recycled row still shows the previous post; the
		// avatar always shows the default icon, and name and source stay blank when user or source
		// is null.
		holder.avatarView.setImageResource(R.drawable.user_defalut_icon);
		holder.nameView.setText("");
		holder.sourceView.setText("");
		
		if (user != null) 
		{
			holder.nameView.setText(user.getNickName());			
		}
		
		holder.timeView.setText(createTime);		
		
		if (source != null) 
		{
			// Source "1" gets the info-site label; any other non-null value gets the mobile label.
			if (source.equals("1"))
			{
				holder.sourceView.setText("来自：蓝鲸资讯站");
			}
			else
			{
				holder.sourceView.setText("来自：蓝鲸手机端");
			}
		}
		
		holder.contentView.setText(content);	
		
		// A new adapter per bind points the grid at this post's image list; the listener captures
		// position so taps resolve to this post even after recycling.
		imageGridAdapter = new ImageGridAdapter(context, imageList, gridSpacing);
        holder.imageGrid.setAdapter(imageGridAdapter);
        holder.imageGrid.setOnItemClickListener(new PostImageClickListener(this, position));
		
        return convertView;
    }

}
