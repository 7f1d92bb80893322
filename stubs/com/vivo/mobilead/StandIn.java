package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-ins for vivo's SDKs, not of the SDKs: how they answer. Answers arrive on the
 * main thread a short round trip after the call. The system property vivo.ad.fill=false makes
 * every ad request fail through its listener; by default ads fill.
 */
public class StandIn {
    public static boolean fills() {
        return !"false".equals(System.getProperty("vivo.ad.fill"));
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }
}
