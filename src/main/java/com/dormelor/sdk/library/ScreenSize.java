package com.dormelor.sdk.library;

/**
 * The raw pixel size of the default display, as init reports it.
 */
public class ScreenSize {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ScreenSize{width=" + width + ", height=" + height + "}";
    }
}
