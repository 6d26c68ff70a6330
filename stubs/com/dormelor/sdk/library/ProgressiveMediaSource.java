// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a media file at a URI; its duration is read with MediaMetadataRetriever, and a source that
// can't be read is a load error.
package com.dormelor.sdk.library;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;

public final class ProgressiveMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;

    /**
     * The data source factory, extractors factory, DRM session manager, load error policy and
     * check interval are all ignored in this stub, unlike ExoPlayer, whose source reads the media
     * through them; here prepareSource reads only the duration with MediaMetadataRetriever.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                                  ProgressiveMediaExtractor.Factory extractorsFactory, DrmSessionManager drmSessionManager,
                                  LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
    }

    @Override
    public long prepareSource(Context context) throws IOException {
        Uri uri = mediaItem.playbackProperties.uri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                retriever.setDataSource(uri.toString(), new HashMap<>());
            } else {
                retriever.setDataSource(context, uri);
            }
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            IOException error = new IOException("Cannot read the media at " + uri, e);
            dispatchLoadError(error);
            throw error;
        } finally {
            retriever.release();
        }
    }

    public static final class Factory {
        public final DataSource.Factory dataSourceFactory;
        public final ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory;
        public final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new LoadErrorHandlingPolicy();
        public final int continueLoadingCheckIntervalBytes = 1024 * 1024;

        public Factory(DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.progressiveMediaExtractorFactory = extractorsFactory;
        }
    }
}
