/*
 * Switches between the three message tabs of MyNewsActivity and opens the back and settings
 * targets. A tab click colors its label black and the other two grey, shows only its own list and
 * records currentTab as 1, 2 or 3. On the first visit it loads page data, builds a MessageAdapter
 * over the tab's item list and attaches the shared context menu listener. Later visits skip the
 * query and only show a toast when that adapter is empty, guarded by the flag each branch sets.
 */
package com.brabelix.shops.user.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.MessageAdapter;

class MyNewsTabClickListener implements View.OnClickListener {
	
	final MyNewsActivity activity;
	
	MyNewsTabClickListener(MyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch(v.getId()){
		case R.id.local_news_btn:
			activity.tabNews.setTextColor(Color.BLACK);
    		activity.tabSystem.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.tabShop.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.currentTab = 1;
    		activity.systemList.setVisibility(View.GONE);
    		activity.shopList.setVisibility(View.GONE);
    		activity.newsList.setVisibility(View.VISIBLE);
    		
    		// shopLoading is the flag this news branch sets below, so after the first visit the
    		// existing adapter and rows are kept as they are.
    		if (activity.shopLoading) {
    			if (activity.newsAdapter.getCount() <= 0)
    				Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    			break;
    		}
    		activity.typeFilter = "'activity','news','shops','promo','shop','envelope'";
			// The query uses newsPage as it currently stands, with the same type list as the news
			// refresh listener.
			activity.loadedItems = activity.queryByTypes(activity.newsPage,activity.typeFilter);
    		if(activity.loadedItems.size()<=0)
    			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    		activity.newsItems.addAll(activity.loadedItems);
    		// The adapter wraps newsItems itself, which the news refresh listener clears and
    		// refills in place, so its notifyDataSetChanged calls update this list.
    		activity.newsAdapter = new MessageAdapter(activity, activity.newsItems);
    		activity.newsList.setAdapter(activity.newsAdapter);
    		activity.newsList.setOnCreateContextMenuListener(activity.contextMenuListener);
    		activity.shopLoading = true;
			break;
		case R.id.system_news_btn:
			activity.tabSystem.setTextColor(Color.BLACK);
    		activity.tabNews.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.tabShop.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.newsList.setVisibility(View.GONE);
    		activity.shopList.setVisibility(View.GONE);
    		activity.systemList.setVisibility(View.VISIBLE);
    		activity.currentTab = 2;
    		
    		// newsLoading guards the system tab and is set after its first load below.
    		if (activity.newsLoading) {
    			if (activity.systemAdapter.getCount() <= 0)
    				Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    			break;
    		}
    		activity.typeFilter = "'system'";
			// The system and user tabs go through queryByType with a single quoted type, while the
			// news tab uses queryByTypes.
			activity.loadedItems = activity.queryByType(activity.systemPage,activity.typeFilter);
    		if(activity.loadedItems.size()<=0)
    			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    		activity.systemItems.addAll(activity.loadedItems);
    		activity.systemAdapter = new MessageAdapter(activity, activity.systemItems);
    		activity.systemList.setAdapter(activity.systemAdapter);
    		activity.newsLoading = true;
    		activity.systemList.setOnCreateContextMenuListener(activity.contextMenuListener);
			break;
			
		case R.id.user_news_btn:
			activity.tabShop.setTextColor(Color.BLACK);
			activity.tabNews.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.tabSystem.setTextColor(Color.parseColor("#CCCCCC"));
    		activity.newsList.setVisibility(View.GONE);
    		activity.systemList.setVisibility(View.GONE);
    		activity.shopList.setVisibility(View.VISIBLE);
    		activity.currentTab = 3;
    		
    		// systemLoading guards the user tab.
    		if (activity.systemLoading) {
    			if (activity.shopAdapter.getCount() <= 0)
    				Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    			break;
    		}
    		activity.typeFilter = "'user'";
			activity.loadedItems = activity.queryByType(activity.shopPage,activity.typeFilter);
    		if(activity.loadedItems.size()<=0)
    			Toast.makeText(activity, "暂无此类消息", Toast.LENGTH_SHORT).show();
    		activity.shopItems.addAll(activity.loadedItems);
    		activity.shopAdapter = new MessageAdapter(activity, activity.shopItems);
    		activity.shopList.setAdapter(activity.shopAdapter);
    		activity.systemLoading = true;
    		activity.shopList.setOnCreateContextMenuListener(activity.contextMenuListener);
			break;
			
		case R.id.my_news_back_btn:
			activity.finish();
			break;
			
		// This case and the next one open the same settings screen.
		case R.id.my_news_setting:
			it = new Intent();
			it.setClass(activity, MyNewsSetActivity.class);
			activity.startActivity(it);
			break;
			
		case R.id.my_news_setting_tag_btn:
			it = new Intent();
			it.setClass(activity, MyNewsSetActivity.class);
			activity.startActivity(it);
			break;
		}
	}

}
