/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
 */
package com.google.android.gms.ads;

/** Stand-in: callbacks of an ad load. */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
