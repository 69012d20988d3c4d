/*
 * Does decimal arithmetic on doubles through BigDecimal built from Double.toString, so 0.1 is
 * taken as exactly 0.1 rather than as its binary value.
 */
package com.brabelix.shops.user.util;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public final class DecimalMath {

	private DecimalMath() {
	}

	/** 除法，结果保留 scale 位小数（四舍五入） */
	public static double divide2(double a, double b, int scale) {
		// divide2(1, 3, 2) gives 0.33; a b of zero throws ArithmeticException.
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 减法 */
	public static double subtract2(double a, double b) {
		return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
	}
}
