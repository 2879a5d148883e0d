/*
 * Shared base for the catalog screens: it inflates the drawer layout with its toolbar, opens the
 * CatalogDatabase helper and default preferences, and counts launches to offer a rating prompt.
 * Drawer items route to MainActivity or FilterActivity with the intent extras those activities
 * read, or open market links and a share chooser. Subclasses must create adManager themselves,
 * since onBackPressed reads it when ads are not hidden; onDestroy saves the launch count and
 * closes the database helper.
 */
package com.ralberel.database.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.resource.ids.LayoutIds;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected SharedPreferences prefs;

    protected CatalogDatabase dbHelper;

    /**
     * Preference key for the launch counter read in onCreate and written in onDestroy.
     */
    protected static String launchNumberKey = "LAUNCH_NUMBER";

    protected int launchCount = 1;

    /**
     * Preference key where MainActivity stores the first visible list row before opening a detail
     * screen.
     */
    protected static String verticalPositionKey = "VERTICAL_POSITION";

    protected AdManager adManager;

    /**
     * Returns the smaller dimension, e.g. 200 for a 300x200 bitmap, so MainActivity can crop a
     * square thumbnail.
     */
    protected int shortestSide(Bitmap bitmap) {
        return bitmap.getWidth() >= bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent = null;

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == ViewIds.nav_all) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.nav_country) {
            // The "type" extra tells FilterActivity which column to list.
            intent = new Intent(this, FilterActivity.class);
            intent.putExtra("type", "country");
            startActivity(intent);
        } else if (id == ViewIds.nav_skills) {
            intent = new Intent(this, FilterActivity.class);
            intent.putExtra("type", "short_desc");
            startActivity(intent);
        } else if (id == ViewIds.nav_favorites) {
            // MainActivity.loadCursor passes these to findByColumn, matching the string "true" in
            // the favorites column.
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("filterType", "favorites");
            intent.putExtra("filter", String.valueOf(true));
            startActivity(intent);
        } else if (id == ViewIds.nav_share) {
            shareApp();
        } else if (id == ViewIds.nav_rate) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The resource holds a link prefix, and the package name appended here completes it.
            String fullMarketRateLink = getString(StringResources.market_rate_link) + getPackageName();
            intent.setData(Uri.parse(fullMarketRateLink));
            startActivity(intent);
        } else if (id == ViewIds.nav_allapps) {
            intent = new Intent(Intent.ACTION_VIEW);
            String allAppsLink = getString(StringResources.market_all_apps_link);
            intent.setData(Uri.parse(allAppsLink));
            startActivity(intent);
        }

        // Every branch, including an unmatched ID, closes the drawer and reports the item as
        // handled.
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    public void shareApp() {

        final String appName = getString(StringResources.app_name);

        final String marketLinkTemplate = getString(StringResources.share_body);

        // The share_body template takes two arguments, the app name first and the package name
        // second.
        String body = String.format(marketLinkTemplate, appName, getPackageName());

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(StringResources.share_chooser_text)));
    }

    /**
     * Subclasses set these before creating their AdManager; by default ads are shown but disabled.
     */
    boolean adsHidden = false;

    boolean adsEnabled = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Back leaves the activity unless the AppBrain instance exists and its call returns
            // true, in which case the activity stays open.
            boolean mustQuit = true;
            if (!adsHidden) {
                // appBrain is null until the AdManager's delayed setup has run with ads enabled,
                // so an early back press quits normally.
                com.appbrain.i appBrain = adManager.appBrain;
                if (appBrain != null) {
                    if (appBrain.b(this)) {
                        mustQuit = false;
                    }
                }
            }

            if (mustQuit) super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass gets the activity_main layout, so the toolbar, drawer and navigation view
        // looked up below must exist in it.
        setContentView(LayoutIds.activity_main);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, StringResources.navigation_drawer_open, StringResources.navigation_drawer_close);
        // The toggle ties the toolbar's home button to the drawer; syncState sets its icon for the
        // current drawer state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(ViewIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        dbHelper = new CatalogDatabase(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 1 on first run; onDestroy adds one each time, so the third onCreate reads 3
        // and shows the rating dialog, and later ones read more and skip it.
        launchCount = prefs.getInt(launchNumberKey, 1);
        Log.d("ZDNPLX", "launchNumber = " + launchCount);

        if (launchCount == 3) {
            showRateDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Counted on every destroy, so a configuration change also advances the launch count.
        launchCount++;
        prefs.edit().putInt(launchNumberKey, launchCount).apply();

        dbHelper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);

    }

    public void showRateDialog() {

        // Yes opens the same market rate link as the drawer item; No only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(StringResources.rate_dialog_title)
                .setMessage(StringResources.rate_dialog_text)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(StringResources.market_rate_link) + getPackageName()));
                        startActivity(intent);
                    }
                }).create();

        dialog.show();
    }
}
