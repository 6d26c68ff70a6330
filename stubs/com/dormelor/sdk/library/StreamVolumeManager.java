// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the stream volume; this stand-in registers no volume receiver.
package com.dormelor.sdk.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StreamVolumeManager {
    public final Context applicationContext;
    public VolumeChangeReceiver receiver;

    public StreamVolumeManager(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static final class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
