/*
 * Supplies the ViewPager with banner views taken from MainController's pages list. It reports an
 * effectively endless count and maps each position onto the list by modulo, so paging can go on
 * past the last banner. The same view objects are reused, so destroyItem removes nothing and no
 * state is saved.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BannerPagerAdapter extends PagerAdapter {
	final MainController host;

	public BannerPagerAdapter(MainController host) {
		this.host = host;
	}

	@Override
	public int getCount() {
		// Positions run far past the real page count; instantiateItem folds them back with modulo,
		// so with 3 pages position 7 shows index 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Adding a view that is already attached throws; the exception is swallowed and the view
		// is still returned. pages must not be empty, or the modulo on the return line throws
		// ArithmeticException.
		try {
			((ViewPager) container).addView((View) host.pages
					.get(position % host.pages.size()), 0);
		} catch (Exception e) {
		}
		return host.pages.get(position % host.pages.size());
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
