package com.vivo.mobilead.unified.base;

/**
 * Stand-in for vivo's ad SDK: a unified ad request's parameters, taken and not used.
 */
public class AdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
