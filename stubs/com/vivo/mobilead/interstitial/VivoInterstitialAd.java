package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for vivo's interstitial ad.
 */
public class VivoInterstitialAd {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is drawn here; only onAdShow is called, unlike vivo's interstitial, which shows an
     * ad.
     */
    public void load() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fills()) {
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(new VivoAdError());
                }
            }
        });
    }

    public void showAd() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
