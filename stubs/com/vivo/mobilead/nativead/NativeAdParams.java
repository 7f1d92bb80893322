package com.vivo.mobilead.nativead;

/**
 * Stand-in for vivo's ad SDK: a native ad request's parameters; the position id names the ad.
 */
public class NativeAdParams {
    final String positionId;

    private NativeAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(positionId);
        }
    }
}
