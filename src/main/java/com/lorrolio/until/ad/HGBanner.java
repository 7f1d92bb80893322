/*
 * Shows a standard SDK banner at the bottom centre of an Activity. init adds a red, wrap-content
 * container over the content and prepares request parameters with a 15 s auto refresh. load builds
 * a new banner request whose listener passes each event to HGBannerCallback. The arriving view is
 * kept in adView and added to the container; show and close only toggle its visibility. init must
 * come before load, show or destroy.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class HGBanner {
    private static final String TAG = "-----";
    private Activity activity;
    private FrameLayout container;
    private HGBannerCallback hGBannerCallback;
    private View adView;
    FrameLayout.LayoutParams params;

    private UnifiedVivoBannerAd mBannerAd;
    private AdParams adParams;

    /**
     * 初始化
     */
    public void init(Activity activity, HGBannerCallback callback){
        this.activity = activity;
        hGBannerCallback = callback;
        container = new FrameLayout(this.activity);
        container.setBackgroundColor(Color.RED);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // addContentView layers the container over the existing content, so the banner overlays
        // the game view instead of resizing it.
        this.activity.addContentView(container, params);
        initParams();
    }

    /**
     * 初始化广告参数
     */
    private void initParams() {

        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(15); // 自动刷新间隔时间
        adParams = builder.build();
    }

    /**
     * Requires init first, since container is only created there.
     */
    public void destroy(){
        if (mBannerAd != null){
            mBannerAd.destroy();
        }
        container.removeAllViews();
    }
    /**
     * 加载广告 vivo
     */
    public void load(){
        // Removing the previous banner view before each request keeps at most one ad view in the
        // container.
        container.removeView(adView);
        mBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                hGBannerCallback.onAdShow();
            }

            /**
             * 广告加载出错
             */
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGBannerCallback.onAdFailed();
            }

            /**
             * Banner广告加载成功
             */
            @Override
            public void onAdReady(View view) {
                hGBannerCallback.onAdReady();
                adView = view;
                // The child view reuses the container's bottom-centre params, so the ad lines up
                // with the container.
                container.addView(view, params);
            }

            /**
             * Banner广告被点击
             */
            @Override
            public void onAdClick() {
                hGBannerCallback.onAdClick();
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdClose() {
                hGBannerCallback.onAdClosed();
            }
        });

        mBannerAd.loadAd();
    }

    public void show(){
        // Has no effect until an ad is ready, since adView is set only in onAdReady.
        if (adView != null){
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void close(){
        if (adView != null){
            adView.setVisibility(View.GONE);
        }
    }
}
