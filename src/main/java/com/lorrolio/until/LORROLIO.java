/*
 * Static entry point to the platform SDKs. onInit sets up analytics and the ad manager from the
 * Application. sdkCreate sets up the union SDK and game analytics for the game Activity and asks
 * for real-name info. sdkExit, sdkResume and sdkPause pass on exit and lifecycle events. Callbacks
 * and the Activity sit in static fields, so each later call replaces what an earlier one stored.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.app.Application;

import com.lorrolio.constan.HGGoods;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 平台sdk合集入口
 */
public class LORROLIO {
    public static HGCheckPayCallback sdkCheckPayCallBack;
    public static HGExitCallback sdkExitCallBack;
    public static HGPayCallback sdkPayCallBack;
    private static Activity exeActivity;
    private static HGGoods goodsInfo;
    private static String mUid;
    private static String cpPayOrderNumber;
    private static String cpOrderAmount;

    /**
     * 初始化
     */
    public static void onInit(Application app) {
        // Takes the Application rather than an Activity, so it can run before any Activity exists.
        UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, null);

        VivoAdManager.getInstance().init(app, "YOUR_VIVO_MEDIA_ID");   //android vivo
    }

    /**
     * SDK 初始化接口
     */
    public static void sdkCreate(Activity exe, HGCheckPayCallback callback) {
        sdkCheckPayCallBack = callback;
        exeActivity = exe;

        VivoUnionSDK.initSdk(exe, "YOUR_VIVO_APP_ID", false);
        UMGameAgent.setScenarioType(exeActivity, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(exeActivity);
        getRealName(exeActivity);
    }

    /**
     * 获取实名信息
     */
    private static void getRealName(final Activity activity) {
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isNeedRealName, int isAdult) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }

    /**
     * SDK 退出接口
     */
    public static void sdkExit(final Activity exe, final HGExitCallback callback) {
        sdkExitCallBack = callback;
        // The callback is read from the static field when the user answers, so a second sdkExit
        // before then takes over the first dialog's answer; a null callback throws at that point.
        VivoUnionSDK.exit(exe, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                sdkExitCallBack.onExitSuccess();
            }


            @Override
            public void onExitCancel() {
                sdkExitCallBack.onExitFail();
            }
        });
    }

    /**
     * Pair with sdkPause from the Activity's onResume and onPause so the analytics session tracks
     * foreground time.
     */
    public static void sdkResume(Activity exe) {
        UMGameAgent.onResume(exe);
    }

    public static void sdkPause(Activity exe) {
        UMGameAgent.onPause(exe);
    }

    /**
     * 支付
     */
    public static void sdkPay(Activity exe, final int type, HGPayCallback cb) {
        sdkPayCallBack = cb;
    }
}
