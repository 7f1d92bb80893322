/*
 * Shows a native ad as a 320x50 dp banner at the top centre of an Activity and keeps refreshing
 * it. create inflates the layout, adds it hidden over the content and wires its close button.
 * load, and show which calls it, starts a spinTime-second countdown that calls load again, then
 * sends a request; showAd draws the first returned item. close hides the frame and stops the
 * countdown. The close button and an ad click both call close before reporting, so restarting is
 * left to the caller.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class HGNativeBanner {
    private VivoNativeAd mVivoNativeAd;

    private Activity activity;
    private NativeResponse adItem;
    Resources res;
    String packageName;
    private HGNativeBannerCallback hGNativeBannerCallback;
    private ViewGroup mainview;
    private FrameLayout adFrame;
    private View adInsertView;
    private static int mRawX;
    private static int mRawY;
    private CountDownTimer countDownTimer;
    private int spinTime = 0;

    public void create(Activity activity, HGNativeBannerCallback callback, int spinTime) {
        this.activity = activity;
        hGNativeBannerCallback = callback;
        // spinTime is in seconds and sets the refresh period in load; it should be positive, since
        // at 0 the countdown ends at once and requests follow without pause.
        this.spinTime = spinTime;
        mainview = (ViewGroup) activity.getWindow().getDecorView();
        res = this.activity.getResources();
        packageName = this.activity.getPackageName();

        // These metrics feed the dp-to-pixel size below, computed as dp * densityDpi / 160 with
        // the multiply first so fractional densities are not truncated: at 240 dpi the frame is
        // 480 x 75 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        adFrame = (FrameLayout) LayoutInflater.from(this.activity).inflate(getId("lorrolio_nativebanner_ad", "layout"), null);
        // 320x50 dp
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(320 * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT, 50 * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        this.activity.addContentView(adFrame, params);
        adFrame.setVisibility(View.GONE);

        adInsertView = adFrame.findViewById(getId("hg_nb_insert_root", "id"));
        ImageButton bt = adFrame.findViewById(getId("hg_nb_insert_close", "id"));
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before reporting means the callback sees a hidden frame and a cancelled
                // timer.
                close();
                hGNativeBannerCallback.close_click();
            }
        });
    }

    /**
     * 展示广告
     */
    public void showAd() {
        if (adItem != null) {
            // The frame turns visible even when the item has no icon or image URL; the icon, title
            // and description then keep what an earlier ad set.
            adFrame.setVisibility(View.VISIBLE);
            if (adItem.getIconUrl() != null || adItem.getImgUrl() != null) {
                // Here the icon URL comes first and the image list's first entry is the fallback,
                // the reverse of HGNative.
                if (adItem.getIconUrl() != null) {
                    ImageView adIcon = adFrame.findViewById(getId("hg_nb_insert_icon", "id"));
                    Picasso.with(activity)
                            .load(adItem.getIconUrl())
                            .into(adIcon);
                } else if (adItem.getImgUrl() != null) {
                    ImageView adIcon = adFrame.findViewById(getId("hg_nb_insert_icon", "id"));
                    Picasso.with(activity)
                            .load(adItem.getImgUrl().get(0))
                            .into(adIcon);
                }

                TextView adTitle = adFrame.findViewById(getId("hg_nb_insert_title", "id"));
                adTitle.setText(adItem.getTitle());

                TextView adDes = adFrame.findViewById(getId("hg_nb_insert_desc", "id"));
                adDes.setText(adItem.getDesc());
            }
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        NativeAdParams.Builder builder = new NativeAdParams.Builder("YOUR_NATIVE_POSITION_ID");

        mVivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            /**
             * 广告请求成功
             */
            @Override
            public void onADLoaded(List<NativeResponse> adList) {
                // A null or empty list leaves the previous ad on screen and fires no callback.
                if (adList != null && adList.size() > 0) {
                    adItem = adList.get(0);
                    showAd();
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onNoAD(AdError error) {
                hGNativeBannerCallback.ad_fail();
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                hGNativeBannerCallback.ad_click();
                // close also cancels the refresh countdown, so after a click no request goes out
                // until load or show runs again.
                close();
            }
        });
        // Unlike HGNative, where load sends the request, this method sends it itself.
        mVivoNativeAd.loadAd();
    }

    private void handlerClick(View view, final NativeResponse nativeResponse) {
    }

    /**
     * Each load starts a countdown of spinTime seconds, and onFinish calls load again, so with
     * spinTime 30 a request goes out every 30 s until close cancels the timer. The 10000 ms tick
     * only drives the empty onTick. Each call first cancels the timer of the call before, so one
     * timer runs and close stops it.
     */
    public void load() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 每隔 spinTime 秒重新加载一次
        countDownTimer = new CountDownTimer(spinTime * 1000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                load();
            }
        };
        countDownTimer.start();
        // The request goes out immediately; the countdown only times the next one.
        loadAd();

    }


    /**
     * Stores the event's raw screen coordinates, truncated to int, in static fields shared by
     * every instance.
     */
    public static void setXY(MotionEvent event) {
        mRawX = (int) event.getRawX();
        mRawY = (int) event.getRawY();
    }


    /**
     * Restarts the refresh cycle and requests a new ad instead of just revealing the current
     * frame.
     */
    public void show() {
        load();
    }

    public void close() {
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private int getId(String name, String type) {
        return res.getIdentifier(name, type, packageName);
    }
}
