package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.net.Uri;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandIn;

import java.io.File;
import java.util.Collections;

/**
 * Stand-in for vivo's native ad: answers with one ad named after its position id, whose image is
 * the placeholder stubs/ad-image.png.
 */
public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.fills()) {
                    listener.onNoAD(new AdError("no ad"));
                    return;
                }
                String image = Uri.fromFile(new File("stubs/ad-image.png").getAbsoluteFile()).toString();
                listener.onADLoaded(Collections.singletonList(new NativeResponse("原生广告 " + params.positionId,
                        "广告位 " + params.positionId, null, Collections.singletonList(image))));
            }
        });
    }
}
