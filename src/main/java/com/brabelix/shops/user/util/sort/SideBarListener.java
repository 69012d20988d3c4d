package com.brabelix.shops.user.util.sort;

/**
 * Told the letter that the finger is on in the side bar.
 */
public interface SideBarListener {

	void onLetterSelected(String letter);
}
