/*
 * Shows one catalog entry, looked up by the "_id" extra, with its description, optional image and
 * capitalized title, and lets the user toggle it as a favorite from the menu. Leaving by back or
 * the up button first gives the interstitial a chance to show, then navigates up to the parent
 * activity. Its AdManager gets adsEnabled false, so only the banner and interstitial are
 * requested.
 */
package com.ralberel.database.lib;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import java.util.Random;

import app.resource.ids.LayoutIds;

public class DescriptionActivity extends AppCompatActivity {

    private CatalogDatabase dbHelper;

    private CatalogItem item;

    private String itemId;

    protected AdManager adManager;

    boolean adsHidden = false;

    boolean adsEnabled = false;

    /**
     * Divisor for the interstitial draw: with 2, any even number from 0 to 999 shows it, 500
     * chances in 1000.
     */
    private static int adChance = 2;

    private void maybeShowInterstitial() {
        int random = new Random().nextInt(1000);
        // e.g. 418 % 2 == 0 shows the ad while 417 doesn't; showInterstitial still does nothing if
        // no interstitial has loaded.
        if ((random % adChance) == 0) {
            Log.d("ZDNPLX_ADS", "showInterstitial random = " + random);
            adManager.showInterstitial();
        }
    }

    @Override
    public void onBackPressed() {

        maybeShowInterstitial();

        NavUtils.navigateUpFromSameTask(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_description);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        adManager = new AdManager(this, adsHidden, adsEnabled);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "_id" key falls back to "1"; with no extras at all itemId stays null.
            itemId = extras.getString("_id", "1");
        }

        dbHelper = new CatalogDatabase(this);

        // The item is loaded once here and reused by the menu to pick the star icon.
        item = dbHelper.getDetails(itemId);

        TextView text = findViewById(ViewIds.description_id);
        text.setText(item.getDescription());

        ImageView imageView = findViewById(ViewIds.image_id);
        if (item.getImage() != null) {
            imageView.setImageBitmap(item.getImage());
        } else {
            imageView.setVisibility(View.GONE);
        }

        this.setTitle(CatalogDatabase.capitalize(item.getTitle()));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(LayoutResources.menu_description, menu);
        // The star is filled for a favorite and outlined otherwise.
        if (menu != null) {
            if (item.isFavorite()) {
                menu.findItem(ViewIds.add_favorite).setIcon(DrawableResources.star);
            } else {
                menu.findItem(ViewIds.add_favorite).setIcon(DrawableResources.star_bw);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == ViewIds.add_favorite) {
            // this.item is the catalog entry; the parameter item is the menu entry whose icon is
            // flipped.
            if (this.item.isFavorite()) {
                item.setIcon(DrawableResources.star_bw);
                dbHelper.removeFavorite(itemId);
            } else {
                item.setIcon(DrawableResources.star);
                dbHelper.addFavorite(itemId);
            }

            // Reloading keeps the favorite flag current, so the next tap reads the new state.
            this.item = dbHelper.getDetails(itemId);

            return true;
        } else if (id == android.R.id.home) {


            maybeShowInterstitial();

            NavUtils.navigateUpFromSameTask(this);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
