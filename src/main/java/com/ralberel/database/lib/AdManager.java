/*
 * Sets up an activity's banner, interstitial and native ads, plus the AppBrain helper, in one
 * delayed pass. The constructor posts a runnable that, 600 ms later, configures the Mobile Ads
 * SDK, builds and loads the three ad kinds, then sets up AppBrain. Native ads arrive one at a time
 * through a listener that appends them to nativeAds, sets nativeAdLoaded and asks MainActivity to
 * redraw its list, whose adapter reads those two fields. showInterstitial may be called at any
 * time and does nothing until an interstitial has loaded.
 */
package com.ralberel.database.lib;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdManager {

    private AppCompatActivity activity;

    /**
     * Stays null unless setupAppBrain runs with ads enabled; BaseActivity.onBackPressed checks for
     * null before using it.
     */
    protected com.appbrain.i appBrain;

    /**
     * When true, no banner, interstitial or native request is made and the banner view is gone; it
     * also gates SDK setup together with adsEnabled.
     */
    private boolean adsHidden;

    /**
     * Gates SDK setup, native ad loading and AppBrain; banner and interstitial loading depend only
     * on adsHidden.
     */
    private boolean adsEnabled;

    private InterstitialAd interstitialAd;

    private AdView bannerAd;

    private AdLoader nativeAdLoader;

    /**
     * Filled in arrival order by the native ad listener; MainActivity's adapter picks an entry by
     * ad slot index.
     */
    protected List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Set on the first loaded native ad; the list adapter inserts ad rows only once it is true.
     */
    protected boolean nativeAdLoaded = false;

    /**
     * Created on the constructing thread, so the posted setup runs on that thread's looper, here
     * the activity's UI thread.
     */
    protected Handler handler = new Handler();

    private Runnable initRunnable;

    public AdManager(AppCompatActivity activity, boolean hideAds, boolean loadAds) {

        this.activity = activity;
        this.adsHidden = hideAds;
        this.adsEnabled = loadAds;
        // Order matters: the test-device configuration is set before loadAds builds any request,
        // and setupAppBrain runs last.
        initRunnable = () -> {
            initializeAds();
            loadAds();
            setupAppBrain();
        };

        // The whole setup runs 600 ms after construction, after the caller's onCreate has returned
        // and its layout is in place.
        handler.postDelayed(initRunnable, 600);
    }

    private void loadBanner(AdRequest adRequest) {
        // The size has to be set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        Log.d("ZDNPLX_ADS", "banner height = " + getAdSize().getHeightInPixels(activity));

        bannerAd.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, which the adaptive size expects; e.g. 1080
        // px at density 2.75 gives 392 (392.7 truncated).
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    void showInterstitial() {
        // Before the delayed setup has run, or before loading finishes, this is a no-op, so an
        // early call shows nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    protected void initializeAds() {
        Log.d("ZDNPLX_ADS", "inside initializeAdLibs");

        // SDK initialization and test-device setup happen only when ads are both shown and
        // enabled.
        if (!adsHidden && adsEnabled) {

            Log.d("ZDNPLX_ADS", "START initializeAdLibs");

            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(activity, initializationStatus -> {
            });

            // Requests from these three device IDs, read from string resources, receive test ads.
            List<String> testDevices = Arrays.asList(activity.getString(StringResources.test_device_huawei),
                    activity.getString(StringResources.test_device_galaxy4),
                    activity.getString(StringResources.test_device_meizu));

            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            builder.setTestDeviceIds(testDevices);
            MobileAds.setRequestConfiguration(builder.build());
        }
    }

    /**
     * Assumes the owning activity is a MainActivity; it is called only from native ad callbacks,
     * and native loading starts only when adsEnabled is true.
     */
    protected void refreshList() {
        ((MainActivity) activity).adapter.notifyDataSetChanged();
        ((MainActivity) activity).listView.invalidateViews();
    }

    /**
     * One request object is reused for the banner, interstitial and native loads.
     */
    protected void loadAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The activity's layout must contain the ad_holder view; the banner is added to it even
        // when hidden.
        RelativeLayout adHolder = activity.findViewById(ViewIds.ad_holder);

        bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(activity.getString(StringResources.banner_ad_unit_id));
        adHolder.addView(bannerAd);

        bannerAd.setVisibility(adsHidden ? View.GONE : View.VISIBLE);
        if (!adsHidden) {
            loadBanner(adRequest);
        }

        // The interstitial is created even when ads are hidden, so showInterstitial always has an
        // instance; it then stays unloaded and shows nothing.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(StringResources.interstitial_ad_unit_id));
        if (!adsHidden) {
            interstitialAd.loadAd(adRequest);
        }

        // Create the native ad loader and set its base ad unit ID.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, activity.getString(StringResources.native_ad_unit_id));

        // Collect each loaded native ad.
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // A native ad loaded successfully; keep it and refresh the list.
                Log.d("ZDNPLX_ADS", "onUnifiedNativeAdLoaded Admob NATIVE ad " + unifiedNativeAd.getHeadline());
                // Ads are appended here without a limit; the list displays at most five, at slots
                // 3, 13, 23, 33 and 43.
                nativeAds.add(unifiedNativeAd);
                nativeAdLoaded = true;
                refreshList();
            }

        });

        // Set the ad listener.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The ad failed to load; refresh the list anyway.
                Log.d("ZDNPLX_ADS", "onAdFailedToLoad Admob NATIVE ad errorCode = " + errorCode);

                // Refreshing after a failure lets the list redraw with whatever ads did load.
                refreshList();
            }
        });

        // Set native ad options
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        int adChoicesPosition = 2;
        adOptionsBuilder.setAdChoicesPlacement(adChoicesPosition);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        adLoaderBuilder.withNativeAdOptions(adOptions);

        // Create the AdLoader.
        nativeAdLoader = adLoaderBuilder.build();

        // Load the Native ads.
        if (!adsHidden && adsEnabled) {
            // The number of native ads requested comes from the native_ads_number integer
            // resource; each one arrives through the listener above.
            nativeAdLoader.loadAds(adRequest, activity.getResources().getInteger(IntegerIds.native_ads_number));
        }
    }

    protected void setupAppBrain() {
        if (adsEnabled) {
            Log.d("ZDNPLX_ADS", "setupAppbrain");
            // The configured instance is stored only when adsEnabled is true; otherwise appBrain
            // stays null.
            com.appbrain.i ab = com.appbrain.i.b();
            ab.a(com.appbrain.b_2.j);
            ab.a(activity);
            ab.a((Context) activity);

            appBrain = ab;
        }
    }
}
