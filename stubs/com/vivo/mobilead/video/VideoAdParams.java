package com.vivo.mobilead.video;

/**
 * Stand-in for vivo's ad SDK: a rewarded video request's parameters, taken and not used.
 */
public class VideoAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
