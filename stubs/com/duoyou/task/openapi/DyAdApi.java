// Stand-in for the task-wall ad service's DyAdApi (an ad service that can't be had here): its
// pages can't be opened, so each jump is logged.
package com.duoyou.task.openapi;

import android.content.Context;
import android.util.Log;

public class DyAdApi {
    private static final DyAdApi instance = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return instance;
    }

    public void jumpMine(Context context, String userId) {
        Log.i("DyAdApi", "task wall unavailable: mine of " + userId);
    }

    public void jumpAdDetail(Context context, String advertId, String userId) {
        Log.i("DyAdApi", "task wall unavailable: ad " + advertId + " for " + userId);
    }
}
