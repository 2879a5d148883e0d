/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
 */
package com.google.android.gms.ads.initialization;

/** Stand-in: told when initialisation ends. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
