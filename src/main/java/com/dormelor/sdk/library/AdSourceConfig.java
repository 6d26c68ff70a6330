package com.dormelor.sdk.library;

/**
 * Where reward ads come from: a source id and how many sources there are.
 */
public class AdSourceConfig {
    public final int sourceId;
    public final int sourceCount;

    public AdSourceConfig(int sourceId, int sourceCount) {
        this.sourceId = sourceId;
        this.sourceCount = sourceCount;
    }

    public boolean hasSource() {
        return sourceCount > 0;
    }
}
