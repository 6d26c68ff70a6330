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
    public final LinearLayout player;

    private ActivityVideoPlayerBinding(View rootView) {
        this.player = rootView.findViewById(R.id.player);
    }

    public static ActivityVideoPlayerBinding bind(View view) {
        return new ActivityVideoPlayerBinding(view);
    }

    public void setHandlers(MAgentWeb handlers) {
    }
}
