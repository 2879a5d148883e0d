/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
 */
package com.google.android.gms.ads.formats;

/** Stand-in: native ad options, not used. */
public class NativeAdOptions {

    public static class Builder {

        /**
         * Placement ignored, unlike the real builder.
         */
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
