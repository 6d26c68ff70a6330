// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the load retry policy (a failed read is not retried).
package com.dormelor.sdk.library;

public class LoadErrorHandlingPolicy {
}
