// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a piece of media to play.
package com.dormelor.sdk.library;

import android.content.Context;

import java.io.IOException;

public interface MediaSource {
    /** Reads the media and returns its duration in milliseconds. */
    long prepareSource(Context context) throws IOException;
}
