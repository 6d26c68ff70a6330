/*
 * Holds the views of the shared base layout: a top bar and a container into which BaseActivity
 * adds each screen's own layout.
 */
package com.ixdarex.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixdarex.cn.R;
import com.ixdarex.cn.widgets.CommonTopBar;

/**
 * Binding of layout activity_base, as the data-binding compiler makes it (the members used).
 */
public class ActivityBaseBinding {
    private final LinearLayout rootView;
    public final CommonTopBar topBar;
    public final FrameLayout container;

    private ActivityBaseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.topBar = rootView.findViewById(R.id.top_bar);
        this.container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root stays detached until BaseActivity passes it to
        // setContentView. The layout's root must be a LinearLayout, or the cast fails.
        return new ActivityBaseBinding((LinearLayout) inflater.inflate(R.layout.activity_base, null, false));
    }
}
