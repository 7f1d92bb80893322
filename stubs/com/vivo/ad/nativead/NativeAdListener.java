package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Stand-in for vivo's ad SDK: a native ad request's callbacks.
 */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> adList);

    void onNoAD(AdError error);

    void onClick(NativeResponse nativeResponse);
}
