// Stand-in for the ad service library's StringUtil (not served): the one check the app calls.
package com.qq.e.comm.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
