/*
 * Receives interstitial ad events: ready, shown, clicked, closed and failed.
 */
package com.lorrolio.until.ad;

/**
 * 插屏广告回调
 */
public interface HGInterstitialCallback {
    void onAdShow();

    void onAdFailed();

    void onAdClick();

    void onAdReady();

    void onAdClosed();
}
