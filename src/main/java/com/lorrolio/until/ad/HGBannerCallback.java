/*
 * Receives banner ad events: ready, shown, clicked, closed and failed.
 */
package com.lorrolio.until.ad;

/**
 * banner广告回调
 */
public interface HGBannerCallback {
    void onAdShow();

    void onAdFailed();

    void onAdReady();

    void onAdClick();

    void onAdClosed();
}
