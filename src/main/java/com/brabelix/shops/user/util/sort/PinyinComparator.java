package com.brabelix.shops.user.util.sort;

import java.util.Comparator;

/**
 * Orders cities by their letter, "#" last, then by the pinyin of their names.
 */
public class PinyinComparator implements Comparator<CityItem> {

	@Override
	public int compare(CityItem o1, CityItem o2) {
		boolean other1 = "#".equals(o1.getLetter()), other2 = "#".equals(o2.getLetter());
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		int byLetter = o1.getLetter().compareTo(o2.getLetter());
		if (byLetter != 0) {
			return byLetter;
		}
		CharacterParser parser = CharacterParser.getInstance();
		return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
	}
}
