package com.dormelor.sdk.library;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The loaded reward ads that wait to be shown, oldest first.
 */
public class AdCache {
    public final Deque<AdInfo> adQueue = new ArrayDeque<AdInfo>();
}
