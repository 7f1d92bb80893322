/*
 * Loads and plays a rewarded video. create builds the video ad and starts loading at once;
 * onAdLoad reports success and calls show, so one create call both fetches and plays. Listener
 * events map onto HGMovieCallback, and load failures, play errors and network errors also show a
 * long Toast. Grant rewards in onVideoPlayComplete, because closing early reports
 * onVideoPlayClose.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * 激励vivo广告
 */
public class HGMovie {
    private VivoVideoAd mRewardVideoAd;
    private Activity activity;
    private HGMovieCallback hGMovieCallback;

    /**
     * 初始化vivo 广告
     */
    public void create(Activity activity, HGMovieCallback callback) {
        this.activity = activity;
        hGMovieCallback = callback;
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");

        mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            /**
             * 激励视频资源加载成功
             */
            @Override
            public void onAdLoad() {
                hGMovieCallback.onAdSuccess();
                // Playback starts straight from the load callback, using the Activity stored in
                // create.
                show();
            }

            /**
             * 激励视频资源加载失败
             */
            @Override
            public void onAdFailed(String msg) {
                hGMovieCallback.onAdFailed();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            /**
             * 未观看完整广告关闭窗口
             */
            @Override
            public void onVideoClose(int playTime) {
                // playTime is not passed on; the callback learns only that the video closed before
                // it finished.
                hGMovieCallback.onVideoPlayClose();
            }

            /**
             * 广告视频已整个播放完成并关闭窗口
             */
            @Override
            public void onVideoCloseAfterComplete() {
                hGMovieCallback.onVideoPlayComplete();
            }

            /**
             * 激励视频播放错误回调函数
             */
            @Override
            public void onVideoError(String msg) {
                hGMovieCallback.onVideoPlayError();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            /**
             * 视频播放开始
             */
            @Override
            public void onVideoStart() {

            }

            /**
             * 广告播放完毕
             */
            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onFrequency() {
                // Request-rate and request-limit events both end in onFrequency, but only this one
                // shows a Toast.
                printStatusMsg("广告请求过于频繁");
                hGMovieCallback.onFrequency();
            }

            /**
             * 广告播放请求次数超过限制
             */
            @Override
            public void onRequestLimit() {
                hGMovieCallback.onFrequency();
            }

            // A network error is a failed load for the callback too.
            @Override
            public void onNetError(String s) {
                hGMovieCallback.onAdFailed();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }
        });

        mRewardVideoAd.loadAd();
    }

    /**
     * 观看广告
     */
    public void show(){
        if (mRewardVideoAd != null){
            mRewardVideoAd.showAd(activity);
        }else {
            printStatusMsg("暂无可用广告");
        }
    }

    private void printStatusMsg(String msg) {
        // A null message shows nothing; every call here passes a literal string.
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
