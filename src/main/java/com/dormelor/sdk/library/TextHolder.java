/*
 * Holds one mutable string; VisitH5Job reads it as the landing page URL.
 */
package com.dormelor.sdk.library;

public class TextHolder {
    public String text;
}
