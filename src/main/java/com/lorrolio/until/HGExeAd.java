/*
 * Runs the ads for one Activity from tables indexed by level. init records the level, builds a
 * full-screen native ad and a rotating native banner, and schedules the first banner load 5 s
 * later. Banner callbacks call back into loadNativeBannerAd: a click or close reloads after
 * timeBanner seconds and a failure reloads at once, while HGNativeBanner itself re-requests every
 * bannerSpinTime seconds. loadNative rolls a percentage chance from a table the caller picks, and
 * delayed reloads share one Handler that onDestroy clears.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lorrolio.until.ad.HGNative;
import com.lorrolio.until.ad.HGNativeBanner;
import com.lorrolio.until.ad.HGNativeBannerCallback;
import com.lorrolio.until.ad.HGNativeCallback;

import java.util.Random;

/**
 * 广告处理
 */
public class HGExeAd {
    /**
     * Each per-level table below has six entries and is indexed by adLevel, so adLevel must stay in
     * 0..5 or lookups throw ArrayIndexOutOfBoundsException.
     */
    private Activity activity;
    private HGNative hGNative;
    private HGNativeBanner hgNativeBanner;

    /**
     * Seconds to wait before reloading the native banner after a click or close; multiplied by
     * 1000 for postDelayed, e.g. 120 s when adLevel is 0.
     */
    private int[] timeBanner = {120, 120, 60, 50, 50, 50};
    private int[] bannerSpinTime = {30, 30, 30, 20, 20, 10};

    public int[] time2Min = {120, 45, 45, 45, 45, 45};

    /**
     * Percent chances for loadNative, one table per call site, indexed by adLevel; see getRa for
     * how a value becomes odds.
     */
    public int[] raAdFood = {10, 25, 25, 25, 30, 40};
    public int[] raAdJobFinish = {100, 100, 100, 100, 100, 100};
    public int[] raAdLevel = {100, 100, 100, 100, 100, 100};
    public int[] raAdSleep = {100, 100, 100, 100, 100, 100};
    public int[] raAdBuild = {20, 40, 60, 80, 90, 100};
    public int[] raAdGetRes = {100, 100, 100, 100, 100, 100};
    public int[] raAdMain = {30, 50, 70, 80, 90, 100};
    public int[] raAdBuySkin = {100, 100, 100, 100, 100, 100};
    public int[] raAdCheese = {100, 100, 100, 100, 100, 100};


    private int adLevel = 0;
    private boolean ifShowIn = false;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, so build it on the
     * main thread; the reload Runnables then run there.
     */
    private Handler handler = new Handler();


    public void onDestroy() {
        // Dropping queued Runnables first keeps a pending first load or post-click reload from
        // re-showing the banner after it is closed.
        handler.removeCallbacksAndMessages(null);
        closeBanner();
    }

    private void initAD() {
        hGNative = new HGNative();
        hGNative.create(activity, new HGNativeCallback() {
            @Override
            public void close_click() {
            }

            @Override
            public void ad_click() {
            }

            @Override
            public void ad_fail() {
            }
        });


        hgNativeBanner = new HGNativeBanner();
        hgNativeBanner.create(activity,
                new HGNativeBannerCallback() {
                    @Override
                    public void ad_click() {
                        // HGNativeBanner has already hidden its frame and cancelled its refresh
                        // timer on a click, so this delayed load restarts rotation; at adLevel 2
                        // the delay is 60 s.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeBannerAd();
                            }
                        }, timeBanner[adLevel] * 1000);
                    }

                    @Override
                    public void ad_fail() {
                        // The retry is immediate, and because load cancels and restarts the
                        // countdown, a failure also resets the bannerSpinTime interval.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeBannerAd();
                            }
                        });
                    }

                    @Override
                    public void close_click() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeBannerAd();
                            }
                        }, timeBanner[adLevel] * 1000);

                    }
                }, bannerSpinTime[adLevel]);
    }

    /**
     * Call from the UI thread: it builds views.
     */
    public void init(Activity act, int adLevel) {
        this.activity = act;
        // Must be set before initAD, which reads bannerSpinTime[adLevel].
        this.adLevel = adLevel;
        initAD();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNativeBannerAd();
            }
        }, 5000);
    }

    private void loadBannerAd() {
    }


    private void loadNativeBannerAd() {
        hgNativeBanner.load();
    }


    public void loadInter() {
        closeBanner();
    }

    /**
     * Requires init, since hGNative is built there; with raAdFood at level 0 the value 10 gives an
     * 11 % chance.
     */
    public void loadNative(int[] raAd) {
        if (getRa(raAd[adLevel])){
            hGNative.load();
        }
    }

    private void closeBanner() {
        if (hgNativeBanner != null) {
            hgNativeBanner.close();
        }
    }

    private void showBanner() {
        if (hgNativeBanner != null) {
            hgNativeBanner.show();
        }
    }

    /**
     * nextInt(100) yields 0..99 and the test is <=, so a value t passes for t+1 of 100 draws: 10
     * gives 11 %, 99 or more always passes, and a negative value never does.
     */
    private boolean getRa(int type) {
        return new Random().nextInt(100) <= type;
    }


    /**
     * OPPO的刘海屏判断
     */
    public static boolean hasNotchAtOPPO(Context context) {
        // True only when the device declares this system feature to PackageManager.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
