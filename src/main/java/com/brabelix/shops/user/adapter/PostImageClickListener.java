/*
 * Opens GroupSharePictureActivity when a picture in a post's grid is tapped, passing the post's
 * image list and the tapped cell's index.
 */
package com.brabelix.shops.user.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelix.shops.user.activity.order.GroupSharePictureActivity;

import java.util.ArrayList;
import java.util.Map;

/**动态页面点击图片的监听器
 *
 */
class PostImageClickListener implements AdapterView.OnItemClickListener
{

	private final int position;
	final PostAdapter owner;
	
	PostImageClickListener(PostAdapter parent, int position)
	{
		owner = parent;
		this.position = position;
	}
	@Override
    public void onItemClick(AdapterView<?>parent, View v, int num, long id)
    {
		Intent intent = new Intent();
		intent.setClass(owner.context, GroupSharePictureActivity.class);				
		// The list is looked up in owner.items at click time and must be an ArrayList, or the cast
		// throws.
		intent.putExtra("imageList", (ArrayList)((Map<String, Object>)(owner.items.get(position))).get("imageList"));	
		intent.putExtra("index", num);
		owner.context.startActivity(intent);		
    }
		
}
