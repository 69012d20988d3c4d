package com.brabelix.shops.user.activity.main;

public class PageChangeListener implements android.support.v4.view.ah {

	final HomeFragment activity;
	
	public PageChangeListener(HomeFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public void b(int state) {
		
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void a(int position) {
		// The position wraps by the page count; position 7 with 3 pages selects 1.
		activity.setSelectedColor(position % activity.pages.size());		
	}

}
