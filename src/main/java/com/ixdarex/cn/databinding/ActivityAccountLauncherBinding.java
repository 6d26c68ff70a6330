package com.ixdarex.cn.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixdarex.cn.R;
import com.ixdarex.cn.activity.LauncherAty;

/**
 * Binding of layout activity_account_launcher, as the data-binding compiler makes it (the members
 * used): variable handlers, whose skip() takes the count's clicks.
 */
public class ActivityAccountLauncherBinding {
    public final TextView tvCount;
    private LauncherAty mHandlers;

    private ActivityAccountLauncherBinding(View rootView) {
        this.tvCount = rootView.findViewById(R.id.tv_count);
    }

    public static ActivityAccountLauncherBinding bind(View view) {
        return new ActivityAccountLauncherBinding(view);
    }

    public void setHandlers(final LauncherAty handlers) {
        mHandlers = handlers;
        tvCount.setOnClickListener(handlers == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandlers.skip(v);
            }
        });
    }
}
