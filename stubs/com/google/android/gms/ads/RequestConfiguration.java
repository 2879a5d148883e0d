/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
 */
package com.google.android.gms.ads;

import java.util.List;

/** Stand-in: the test device list is not used. */
public class RequestConfiguration {

    public static class Builder {

        /**
         * Ignores the list, which the real builder keeps.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
