// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a data transfer listener (none is used here).
package com.dormelor.sdk.library;

public interface TransferListener {
}
