package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for vivo's ad SDK: an interstitial request's parameters, taken and not used.
 */
public class InterstitialAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
