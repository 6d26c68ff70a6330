// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// helpers.
package com.dormelor.sdk.library;

import android.os.Build;

import java.util.Objects;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
