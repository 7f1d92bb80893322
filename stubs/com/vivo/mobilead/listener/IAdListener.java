package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for vivo's ad SDK: an interstitial ad's callbacks.
 */
public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdReady();

    void onAdClosed();
}
