/*
 * Drives the main screen's navigation drawer: the country and skill filter screens, the share,
 * rate and all-apps links, the rate dialog on the third launch, and Back closing the drawer before
 * quitting. Intents the app starts are read from the activity's shadow and, for the main screen,
 * handed back through mainController.newIntent.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerTest extends AppTest {

    @Test
    public void countryAndSkillFiltersListDistinctValuesAndFilterTheMainList() {
        MainActivity main = launch();
        // Countries are distinct and sorted; the third, Japan, leaves Akita, Shiba inu and
        // Japanese chin.
        pickFilter(main, ViewIds.nav_country, "France, Germany, Japan, Switzerland, United Kingdom");
        assertEquals("Akita, Shiba inu, Japanese chin", titles(list(main)));

        // The skill list still offers all four skills and Herding yields non-Japanese dogs, so a
        // skill pick replaces the country filter rather than narrowing it.
        pickFilter(main, ViewIds.nav_skills, "Companion, Guarding, Herding, Hunting");
        assertEquals("Border collie, German shepherd, Briard", titles(list(main)));
    }

    /** Opens the filter list from the drawer, checks its values and picks the third. */
    private void pickFilter(MainActivity main, int navItem, String values) {
        drawer(main, navItem);
        ListView filters = list(open(main, FilterActivity.class));
        assertEquals(values, titles(filters));
        for (int i = 0; i < filters.getAdapter().getCount(); i++) {
            ImageView icon = row(filters, i).findViewById(ViewIds.item_image);
            // Every filter row carries the check mark icon, whichever value it is.
            assertEquals(DrawableResources.check_mark, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        tap(filters, 2);
        // The filter screen starts the main screen with the chosen filter; Robolectric delivers no
        // intent itself, so the test passes it to the running main activity.
        mainController.newIntent(started((FilterActivity) filters.getContext(), MainActivity.class));
    }

    @Test
    public void shareRateAndAllAppsOpenTheirLinks() {
        MainActivity main = launch();
        drawer(main, ViewIds.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name, a colon and the store page for this package, wrapped in
        // a chooser.
        assertEquals("Catalog: https://play.google.com/store/apps/details?id=com.ralberel.database.lib",
                share.getStringExtra(Intent.EXTRA_TEXT));

        drawer(main, ViewIds.nav_rate);
        // Rate opens the market details page for this package.
        assertEquals("market://details?id=com.ralberel.database.lib", viewed(main));
        drawer(main, ViewIds.nav_allapps);
        // All apps opens a market search for the publisher.
        assertEquals("market://search?q=pub:ralberel", viewed(main));
    }

    private static String viewed(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void rateDialogAsksOnTheThirdLaunchAndYesOpensTheRateLink() {
        // Launches one and two show no dialog; each is destroyed so the next launch starts afresh,
        // which shows the launch count outlives the activity.
        for (int i = 0; i < 2; i++) {
            launch();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            mainController.pause().stop().destroy();
        }
        MainActivity main = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the same rate link as the drawer entry; idle(0) lets its click
        // work run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("market://details?id=com.ralberel.database.lib", viewed(main));
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenQuits() {
        MainActivity main = launch();
        idle(600);
        DrawerLayout drawer = main.findViewById(ViewIds.drawer_layout);
        // Opens without animation so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        main.onBackPressed();
        // The drawer slides shut as frames are drawn; Robolectric draws none, so run them here.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // With the drawer shut, Back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
