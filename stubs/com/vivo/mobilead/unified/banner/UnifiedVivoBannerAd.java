package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for vivo's unified banner: its ad is a plain view with a word on it.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    /**
     * This stub reads nothing from the params, unlike vivo's SDK, which requests the banner for
     * the position id the params carry.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!StandIn.fills()) {
                    listener.onAdFailed(new VivoAdError());
                    return;
                }
                TextView view = new TextView(activity);
                view.setText("横幅广告");
                view.setTextColor(Color.BLACK);
                view.setBackgroundColor(0xFFFFD54F);
                listener.onAdReady(view);
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
