package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

/**
 * Stand-in for vivo's rewarded video: a loaded video plays to its end.
 */
public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fills()) {
                    listener.onAdLoad();
                } else {
                    listener.onAdFailed("no ad");
                }
            }
        });
    }

    /**
     * No video is shown: the activity goes unused and start and end are only reported, unlike
     * vivo's player.
     */
    public void showAd(Activity activity) {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                StandIn.later(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoCompletion();
                        listener.onVideoCloseAfterComplete();
                    }
                });
            }
        });
    }
}
