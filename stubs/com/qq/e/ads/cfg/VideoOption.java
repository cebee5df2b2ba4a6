/*
 * Stand-in for the Tencent GDT SDK's VideoOption: how a video ad plays, built by its Builder.
 * The stand-in keeps the values and plays every video the same way.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    final boolean autoPlayMuted;
    final int autoPlayPolicy;
    final boolean detailPageMuted;

    private VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
        autoPlayPolicy = builder.autoPlayPolicy;
        detailPageMuted = builder.detailPageMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy;
        private boolean detailPageMuted;

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            this.detailPageMuted = detailPageMuted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
