package com.ixdarex.cn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixdarex.cn.R;
import com.ixdarex.cn.activity.MAgentWeb;

/**
 * Binding of layout activity_video_player, as the data-binding compiler makes it (the members
 * used): player holds the web view.
 */
public class ActivityVideoPlayerBinding {
    private final View rootView;
    public final LinearLayout player;
    private MAgentWeb mHandlers;

    private ActivityVideoPlayerBinding(View rootView) {
        this.rootView = rootView;
        this.player = rootView.findViewById(R.id.player);
    }

    public static ActivityVideoPlayerBinding bind(View view) {
        return new ActivityVideoPlayerBinding(view);
    }

    public View getRoot() {
        return rootView;
    }

    public void setHandlers(MAgentWeb handlers) {
        mHandlers = handlers;
    }
}
