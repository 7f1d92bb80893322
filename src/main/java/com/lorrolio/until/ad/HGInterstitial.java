/*
 * Wraps an interstitial ad: init builds the ad with its listener, and load requests it. Every
 * listener event is passed on to HGInterstitialCallback. onAdReady also calls showAd, so a single
 * load both fetches and displays the ad, with no separate show step. init must run before load,
 * since mInterstitialAd is created only there.
 */
package com.lorrolio.until.ad;

import android.app.Activity;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

/**
 * 插屏广告
 */
public class HGInterstitial {

    private VivoInterstitialAd mInterstitialAd;

    private Activity activity;
    private HGInterstitialCallback hGInterstitialCallback;

    public void init(Activity act, HGInterstitialCallback callback) {
        activity = act;
        hGInterstitialCallback = callback;
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");

        // Back-url info is set on the builder before build(), so the ad is created with it as part
        // of its parameters.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "1"));

        mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                hGInterstitialCallback.onAdShow();
            }

            /**
             * 广告加载出错
             */
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGInterstitialCallback.onAdFailed();
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClick() {

                hGInterstitialCallback.onAdClick();
            }

            /**
             * 广告资源加载完成，开始展示
             */
            @Override
            public void onAdReady() {
                hGInterstitialCallback.onAdReady();
                // The ad shows as soon as loading finishes, so a caller that wants to delay
                // display has to hold off calling load.
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }
            }

            /**
             * 插屏广告被关闭
             */
            @Override
            public void onAdClosed() {
                hGInterstitialCallback.onAdClosed();
            }

        });
    }

    public void load() {
        mInterstitialAd.load();
    }
}
