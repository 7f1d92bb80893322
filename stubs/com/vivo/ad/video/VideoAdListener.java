package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: a rewarded video's callbacks.
 */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onFrequency();

    void onRequestLimit();

    void onNetError(String msg);
}
