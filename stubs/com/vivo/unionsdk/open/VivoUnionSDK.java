package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.mobilead.StandIn;

/**
 * Stand-in for vivo's game SDK, not the service: there is no vivo account here, so the real-name
 * query fails; exit asks with a plain confirmation dialog.
 */
public class VivoUnionSDK {
    private static String appId;

    /**
     * The debug flag and context are ignored and the id is only stored; vivo's initSdk sets up its
     * game service.
     */
    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.appId = appId;
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
