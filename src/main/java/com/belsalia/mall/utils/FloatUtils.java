/*
 * Both operations convert through Float.toString, so they work on the shortest decimal form of
 * each value, and subtract rounds to float only once, at the end. Non-finite input throws
 * NumberFormatException from BigDecimal.
 */
package com.belsalia.mall.utils;

import java.math.BigDecimal;

/**
 * Decimal-exact float arithmetic for amounts.
 */
public class FloatUtils {

    /**
     * -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    public static int compare(float a, float b) {
        return toDecimal(a).compareTo(toDecimal(b));
    }

    public static float subtract(float a, float b) {
        return toDecimal(a).subtract(toDecimal(b)).floatValue();
    }

    private static BigDecimal toDecimal(float value) {
        return new BigDecimal(Float.toString(value));
    }
}
