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
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DateUtil;
import com.brabelix.shops.user.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseAdapter 
{

	/**
	 * Every item must be a User; its getters fill the row fields below.
	 */
	private List items = new ArrayList();
    private LayoutInflater inflater;
    private AQuery imageLoader;
    
    /**
     * Leaves inflater and imageLoader null; only the two-argument constructor makes the adapter
     * usable.
     */
    public FriendAdapter()
    {    	
    }
    
    public FriendAdapter(Context context, List data) 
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
        FriendViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.my_shop_members_activity_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new FriendViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.members_user_pic);
            holder.nameView = (TextView) convertView.findViewById(R.id.members_user_nickname);
            holder.dateView = (TextView) convertView.findViewById(R.id.members_user_lasttime);
            holder.signatureView = (TextView) convertView.findViewById(R.id.members_user_signature);
            holder.cityView = (TextView) convertView.findViewById(R.id.members_user_mobile); 
            holder.genderView = (TextView) convertView.findViewById(R.id.members_user_sex);

            convertView.setTag(holder);
        } 
        else 
        {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (FriendViewHolder) convertView.getTag();
        }
	
        User user = (User)items.get(position);
		
		// getPic() supplies the avatar path appended to the store base URL.
		String imagePath = user.getPic();	
		String url = "http://203.0.113.10/store/"+imagePath;
		imageLoader.id(holder.avatarView).image(HttpUtil.resolve(url));
		
		holder.nameView.setText(user.getNickName());
		
		// A blank value after trim shows the placeholder signature; getSignature() must not be
		// null.
		if (user.getSignature().trim().equals("")) 
		{
			holder.signatureView.setText("那家伙很懒，还没有设置个性签名。");
		} else {
			holder.signatureView.setText(user.getSignature());
		}		
		
		// getLastTime() must match "yyyy-MM-dd HH:mm:ss"; only month and day are shown, as "MM-dd".
		String shortDate = DateUtil.format(DateUtil.parse(user.getLastTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd");
		holder.dateView.setText(shortDate);
		
		// getUserPhone() fills the city view.
		holder.cityView.setText(user.getUserPhone());
		
		// getSex() 1 is male, 2 female, anything else "*"; labels are space-padded.
		if (user.getSex() == 1)		
			holder.genderView.setText(" 男 ");
		else if (user.getSex() == 2)
			holder.genderView.setText(" 女 ");
		else
			holder.genderView.setText(" * ");
		
        return convertView;
    }

}
