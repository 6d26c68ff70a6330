package com.dormelor.sdk.activity;

import com.dormelor.sdk.widget.ui.SoundView;

/**
 * The sound button's listener on the video screen: SoundView reaches the screen's player through it.
 */
public class VideoActivitySoundListener implements SoundView.SoundListener {
    private final FnVideoActivity activity;

    public VideoActivitySoundListener(FnVideoActivity activity) {
        this.activity = activity;
    }

    public FnVideoActivity getActivity() {
        return activity;
    }
}
