package com.lorrolio.floatview;

import android.content.Context;

/**
 * Keeps the context that the float views use.
 */
public class Util {
    static Context context;

    public static void setContext(Context context) {
        Util.context = context;
    }
}
