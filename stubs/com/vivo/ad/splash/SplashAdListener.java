package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for vivo's ad SDK: a splash ad's callbacks.
 */
public interface SplashAdListener {
    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}
