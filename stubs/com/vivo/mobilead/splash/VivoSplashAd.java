package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandIn;

/**
 * Stand-in for vivo's splash ad: a full-screen view over the splash ("广告"); a tap on it is a
 * click, and without one it is dismissed 3 s after it shows.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private TextView adView;
    private boolean clicked;

    /**
     * This stub reads nothing from the params, unlike vivo's SDK, which requests the splash ad for
     * the position id the params carry.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.fills()) {
                    listener.onNoAD(new AdError("no ad"));
                    return;
                }
                adView = new TextView(activity);
                adView.setText("广告");
                adView.setTextSize(48);
                adView.setTextColor(Color.WHITE);
                adView.setBackgroundColor(0xFF6A1B9A);
                adView.setGravity(Gravity.CENTER);
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked = true;
                        listener.onADClicked();
                    }
                });
                activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!clicked) {
                            close();
                            listener.onADDismissed();
                        }
                    }
                }, 3000);
            }
        });
    }

    public void close() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
