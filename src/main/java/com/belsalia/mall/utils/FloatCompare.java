/*
 * Each float is first turned into its shortest decimal string, so 9.9f becomes "9.9" rather than
 * its binary expansion, and those decimals are compared.
 */
package com.belsalia.mall.utils;

import java.math.BigDecimal;

/**
 * Price comparison on the decimal values as written, so 0.1f + 0.2f style float noise does not
 * count as a difference.
 */
public class FloatCompare {

    /**
     * True when price is greater than paid, i.e. the paid amount is a discount on the price.
     */
    public static boolean compare(float price, float paid) {
        // Example: compare(10f, 9.9f) is true, and compare(9.9f, 9.9f) is false. NaN or infinite
        // input makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Float.toString(price)).compareTo(new BigDecimal(Float.toString(paid))) > 0;
    }
}
