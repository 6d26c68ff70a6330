/*
 * Holds a video's width, height, rotation and pixel aspect ratio as an immutable value. Instances
 * are built either directly or by fromBundle, which reads each field from a Bundle under a short
 * string key. equals and hashCode are both computed from the same four fields.
 */
package com.dormelor.sdk.library;

import android.os.Bundle;

public final class VideoSize implements Bundleable {
    /**
     * All-zero size with a square pixel ratio of 1.0, matching the values fromBundle uses when a
     * key is missing.
     */
    public static final VideoSize DEFAULT = new VideoSize(0, 0, 0, 1.0F);

    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelRatio;

    static {
        Bundleable.Creator creator = VideoSize::fromBundle;
    }

    public VideoSize(
            int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = unappliedRotationDegrees;
        this.pixelRatio = pixelWidthHeightRatio;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize other = (VideoSize) obj;
        return width == other.width
                && height == other.height
                && rotationDegrees == other.rotationDegrees
                && pixelRatio == other.pixelRatio;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31 starting from 7. For DEFAULT: 7 becomes 217,
        // then 6727, then 208537, and finally 31 × 208537 + 1065353216 (the raw bits of 1.0f) =
        // 1071817863.
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + rotationDegrees;
        result = 31 * result + Float.floatToRawIntBits(pixelRatio);
        return result;
    }

    private static final int FIELD_WIDTH = 0;
    private static final int FIELD_HEIGHT = 1;
    private static final int FIELD_ROTATION_DEGREES = 2;
    private static final int FIELD_PIXEL_WIDTH_HEIGHT_RATIO = 3;

    public static VideoSize fromBundle(Bundle bundle) {
        // Each key is the field index written in base 36, so the keys are "0" to "3". A missing
        // key yields 0 for the int fields and 1f for the ratio, so an empty Bundle gives a value
        // equal to DEFAULT.
        int width = bundle.getInt(Integer.toString(FIELD_WIDTH, Character.MAX_RADIX), 0);
        int height = bundle.getInt(Integer.toString(FIELD_HEIGHT, Character.MAX_RADIX), 0);
        int rotationDegrees =
                bundle.getInt(Integer.toString(FIELD_ROTATION_DEGREES, Character.MAX_RADIX), 0);
        float pixelWidthHeightRatio =
                bundle.getFloat(
                        Integer.toString(FIELD_PIXEL_WIDTH_HEIGHT_RATIO, Character.MAX_RADIX), 1f);
        return new VideoSize(width, height, rotationDegrees, pixelWidthHeightRatio);
    }
}
