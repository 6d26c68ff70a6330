// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the default extractors.
package com.dormelor.sdk.library;

public final class DefaultExtractorsFactory implements ProgressiveMediaExtractor.Factory {
}
