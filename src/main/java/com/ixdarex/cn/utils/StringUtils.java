/*
 * Tells whether text is null or only whitespace, e.g. "  " counts as empty.
 */
package com.ixdarex.cn.utils;

public class StringUtils {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
