package com.brabelix.shops.user.util.sort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into its pinyin spelling (lower case, no tones, no spaces); other characters
 * are kept as they are.
 */
public class CharacterParser {

	private static final CharacterParser INSTANCE = new CharacterParser();

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return INSTANCE;
	}

	/** The spelling of a text: 上海 gives "shanghai". */
	public String getSelling(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// the format above is a valid combination
			}
			sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
		}
		return sb.toString();
	}
}
