package com.vivo.mobilead.manager;

import android.app.Application;

/**
 * Stand-in for vivo's ad SDK entry point: init keeps the media id.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }
}
