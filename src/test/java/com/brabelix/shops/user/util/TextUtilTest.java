package com.brabelix.shops.user.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilTest {

	/** The server keeps passwords as the app sends them: MD5, lowercase hex. */
	@Test
	public void encryptGivesTheMd5TheServerStores() throws Exception {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", TextUtil.encrypt("123456"));
	}

	@Test
	public void truncateCutsLongTextOnly() {
		assertEquals("上海市黄浦...", TextUtil.truncate("上海市黄浦区南京东路", 5));
		assertEquals("上海", TextUtil.truncate("上海", 5));
		assertEquals("", TextUtil.truncate(null, 5));
	}
}
