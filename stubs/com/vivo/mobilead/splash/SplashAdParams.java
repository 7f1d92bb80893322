package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for vivo's ad SDK: a splash request's parameters, taken and not used.
 */
public class SplashAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
