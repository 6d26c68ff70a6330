// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the default data source factory.
package com.dormelor.sdk.library;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
