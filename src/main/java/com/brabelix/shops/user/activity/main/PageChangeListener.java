/*
 * Forwards each ViewPager selection to MainController.selectDot. The scroll callbacks do nothing.
 */
package com.brabelix.shops.user.activity.main;

public class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final MainController activity;
	
	public PageChangeListener(MainController activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Wraps the position into the page count. With 4 pages, position 9 gives dot 1. An empty
		// pages list makes the modulo throw ArithmeticException.
		MainController.selectDot(activity, position % activity.pages.size());		
	}

}
