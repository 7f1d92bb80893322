package com.quavator.lsmnq;

import android.app.Application;

import com.lorrolio.until.LORROLIO;

public class myapplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any activity is created, so LORROLIO is ready for MainActivity.
        LORROLIO.onInit(this);

    }

}
