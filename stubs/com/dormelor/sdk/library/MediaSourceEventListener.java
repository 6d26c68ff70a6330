// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// told on its handler when a media source fails to load.
package com.dormelor.sdk.library;

import java.io.IOException;

public interface MediaSourceEventListener {
    void onLoadError(IOException error);
}
