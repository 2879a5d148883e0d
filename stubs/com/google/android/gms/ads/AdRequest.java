/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
 */
package com.google.android.gms.ads;

/** Stand-in: an ad request carries nothing. */
public class AdRequest {

    /** The code a load ends with when no ad is there to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
