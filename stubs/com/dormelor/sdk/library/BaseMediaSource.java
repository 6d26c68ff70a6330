// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a media source's event listeners, each called on its own handler.
package com.dormelor.sdk.library;

import android.os.Handler;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
    private final List<Pair<Handler, MediaSourceEventListener>> eventListeners = new CopyOnWriteArrayList<>();

    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventListeners.add(Pair.create(handler, eventListener));
    }

    protected final void dispatchLoadError(IOException error) {
        for (Pair<Handler, MediaSourceEventListener> listener : eventListeners) {
            listener.first.post(() -> listener.second.onLoadError(error));
        }
    }
}
