/*
 * Receives rewarded video events for loading, playback and its landing page, including
 * onFrequency, clicks and failures.
 */
package com.lorrolio.until.ad;

/**
 * 激励视频回调
 */
public interface HGMovieCallback {
    void onAdFailed();

    void onFrequency();

    void onAdClick();

    void onAdSuccess();

    void onVideoPlayStart();

    void onVideoPlayError();

    void onVideoPlayComplete();

    void onVideoPlayClose();

    void onLandingPageOpen();

    void onLandingPageClose();
}
