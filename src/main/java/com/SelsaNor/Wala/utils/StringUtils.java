/*
 * Groups a digit string into threes from the right, so "1234567" becomes "1 234 567".
 */
package com.SelsaNor.Wala.utils;

public class StringUtils {
    public static String addBlankInMiddle(String numStr){

        numStr = new StringBuilder(numStr).reverse().toString();

        numStr = numStr.replaceAll("(.{3})", "$1 ").trim();

        numStr = new StringBuilder(numStr).reverse().toString();

        return numStr;

    }

}
