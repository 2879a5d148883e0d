/*
 * Checks that the main, description and filter screens each put one banner into their ad holder,
 * and that a native ad, once present, is bound into the list's fourth row. The test injects the ad
 * itself, refreshes the list, reads the ad row's views, then taps and opens the other screens in
 * turn.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;

public class AdsTest extends AppTest {

    @Test
    public void everyScreenGetsABannerAndTheFourthRowBindsANativeAd() {
        MainActivity main = launch();
        assertBanner(main);

        // The AdLoader shown ends every load in onAdFailedToLoad with no fill, so the test adds an
        // ad to the manager's list and marks it loaded before refreshList rebuilds the list.
        main.adManager.nativeAds.add(new UnifiedNativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return "Body";
            }

            public String getCallToAction() {
                return "Install";
            }

            public NativeAd.Image getIcon() {
                return null;
            }
        });
        main.adManager.nativeAdLoaded = true;
        main.adManager.refreshList();
        ListView list = list(main);
        View ad = row(list, 3);
        assertEquals("Headline", text(ad, ViewIds.ad_headline));
        assertEquals("Body", text(ad, ViewIds.ad_body));
        assertEquals("Install", text(ad, ViewIds.ad_call_to_action));
        // getIcon returns null, so the icon view is hidden rather than left empty.
        assertEquals(View.GONE, ad.findViewById(ViewIds.ad_icon).getVisibility());
        // The ad row is inserted: the fourth catalog row moves down one and all twelve stay.
        assertEquals(13, list.getAdapter().getCount());
        // Dachshund was catalog position 3 and now sits at 4; Saint bernard, the twelfth row, ends
        // at 12 of 13.
        assertEquals("Dachshund", text(row(list, 4), ViewIds.item_title));
        assertEquals("Saint bernard", text(row(list, 12), ViewIds.item_title));

        tap(list, 0);
        assertBanner(open(main, DescriptionActivity.class));
        drawer(main, ViewIds.nav_country);
        assertBanner(open(main, FilterActivity.class));
    }

    private static void assertBanner(Activity screen) {
        // Runs 600 ms of main-thread time first so delayed banner setup has happened before the
        // holder is counted.
        idle(600);
        ViewGroup holder = screen.findViewById(ViewIds.ad_holder);
        assertEquals(1, holder.getChildCount());
        // Compares exact classes, so a subclass of AdView in the holder would fail.
        assertEquals(AdView.class, holder.getChildAt(0).getClass());
    }
}
