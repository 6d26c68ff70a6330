/*
 * Provides a mute toggle button for the video activity. initView inflates the button layout into
 * this LinearLayout and attaches clickListener. A click reads the mute state from the activity's
 * PlayerController, flips it, copies the new state into the muted flag, and redraws the icon from
 * that flag. The player is therefore the source of truth, and muted only controls which icon is
 * shown.
 */
package com.dormelor.sdk.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormelor.sdk.R;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.activity.VideoActivitySoundListener;
import com.dormelor.sdk.library.PlayerController;

/**
 * <pre>
 *     desc   : 音频开关按钮
 * </pre>
 */
public class SoundView extends LinearLayout {
    public ImageView soundButton;
    public SoundListener listener;
    public boolean muted = false;

    public SoundView(Context context) {
        this(context, null);
    }

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // clickListener's field initializer has already run by now, so initView never attaches
        // null.
        initView();
    }

    public final void initView() {
        // Any existing children are cleared first, so calling initView again replaces the button
        // instead of stacking a second one.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_sound_button, null);
        if (getChildCount() > 0) {
            removeAllViews();
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //添加数据试图
        addView(view);
        soundButton = view.findViewById(R.id.btn_sound);
        soundButton.setOnClickListener(clickListener);
        updateSoundIcon();
    }

    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks do nothing until setOnSoundViewListener has supplied a listener.
            if (listener != null) {
                // The listener must be a VideoActivitySoundListener whose activity already has
                // playerController.
                FnVideoActivity activity = ((VideoActivitySoundListener) listener).getActivity();
                boolean isMute = activity.playerController.isMute();
                PlayerController playerController = activity.playerController;
                // toggle the player's mute state and mirror it on the button
                if (isMute) {
                    playerController.setMute(false);
                    setVolumeMute(false);
                } else {
                    playerController.setMute(true);
                    setVolumeMute(true);
                }
                updateSoundIcon();
            }
        }
    };

    /**
     * A false muted value shows sound_open and a true value shows sound_close. soundButton must
     * already be set by initView.
     */
    public final void updateSoundIcon() {
        if (!muted) {
            soundButton.setImageResource(R.drawable.sound_open);
        } else {
            soundButton.setImageResource(R.drawable.sound_close);
        }
    }

    public void setOnSoundViewListener(SoundListener listener) {
        this.listener = listener;
    }

    /**
     * This only stores the flag. The icon does not change until updateSoundIcon is called.
     */
    public void setVolumeMute(boolean mute) {
        muted = mute;
    }

    /**
     * The interface declares no methods. The click handler uses it only after casting it to
     * VideoActivitySoundListener.
     */
    public interface SoundListener {
    }
}
