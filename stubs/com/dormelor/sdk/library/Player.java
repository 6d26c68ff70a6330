// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the player's states and the listener told of their changes and of errors.
package com.dormelor.sdk.library;

import java.io.IOException;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        void onPlaybackStateChanged(int playbackState);

        void onPlayerError(IOException error);
    }
}
