/*
 * Main catalog screen: it loads a cursor of catalog rows from a search, from filter extras, or all
 * rows, and shows it in a ListView with up to five native ad rows mixed in once the AdManager has
 * loaded native ads. MainListAdapter maps each list position to a cursor row by subtracting the ad
 * rows above it, and uses listPosition, set in getView, to let newView and bindView choose between
 * the catalog and ad layouts. New intents and search submissions swap the cursor in place. Tapping
 * a row saves the scroll position and opens DescriptionActivity for that row's id, with an
 * interstitial on the first tap.
 */
package com.ralberel.database.lib;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import app.resource.ids.LayoutIds;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    public class MainListAdapter extends CursorAdapter {

        public MainListAdapter(Context context, Cursor c, int flags) {
            // The flags argument is ignored and 0 is passed, so the adapter registers no content
            // observer.
            super(context, c, 0);
        }

        // The list position that getView is building; newView and bindView pick its layout.
        private int listPosition;

        // Ad rows above a list position once an ad has loaded: one at each of 3, 13, 23, 33, 43.
        // setAdapter counts the rows before onCreate has made the AdManager.
        private int adRowsAbove(int position) {
            // e.g. position 14 gives (14 - 4) / 10 + 1 = 2 for the ads at 3 and 13; position 60
            // would give 6 and is capped at 5.
            return ((position > 3) && (!adsHidden) && (adManager != null) && adManager.nativeAdLoaded) ? Math.min(5, (position - 4) / 10 + 1) : 0;
        }

        @Override
        public int getCount() {
            // Ad rows are inserted between the catalog rows, so each one has a catalog row below.
            int rows = super.getCount();
            // The inner call estimates from the catalog count and the outer one corrects for slots
            // the ads push the last rows past: 13 catalog rows give 1, then adRowsAbove(14) = 2,
            // so 15 positions with ads at 3 and 13; 3 rows stay 3.
            return rows + adRowsAbove(rows + adRowsAbove(rows));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Must be stored before super.getView, which calls newView and bindView without the
            // list position; e.g. position 5, with one ad above, binds cursor row 4.
            listPosition = position;
            // Each ad row above moves a catalog row down one; an ad row binds no catalog data.
            return super.getView(position - adRowsAbove(position), convertView, parent);
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is a catalog row and type 1 an ad row; ListView recycles views only within a
            // type, so an ad layout is not handed to a catalog row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Same slots as adRowsAbove; until a native ad loads, or while ads are hidden, every
            // row is type 0 and no rows are inserted.
            if (((position == 3) || (position == 13) || (position == 23) || (position == 33) || (position == 43)) &&
                    (!adsHidden) && adManager.nativeAdLoaded)
                return 1;
            else
                return 0;
        }

        // The newView method is used to inflate a new view and return it,
        // you don't bind any data to the view at this point.
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {

            // The layout is picked from the list position being built, so recycling stays
            // consistent with getItemViewType.
            int viewType = getItemViewType(listPosition);

            int layout = (viewType == 1) ? LayoutIds.ad_unified_list : LayoutIds.list_item;

            return LayoutInflater.from(context).inflate(layout, parent, false);
        }

        // The bindView method is used to bind all data to a given view
        // such as setting the text on a TextView.
        @Override
        public void bindView(View view, Context context, Cursor cursor) {

            int viewType = getItemViewType(listPosition);

            if (viewType == 1) {

                // adIndexFor maps slot 3 to ad 0, 13 to ad 1 and 43 to ad 4.
                int i = adIndexFor(listPosition);

                // When fewer ads have arrived than this slot needs, the ad layout is left
                // unfilled.
                if ((adManager.nativeAds.size() > 0) && (i < adManager.nativeAds.size())) {
                    UnifiedNativeAd nativeAd = adManager.nativeAds.get(i);
                    if (nativeAd != null) {

                        UnifiedNativeAdView adView = view.findViewById(ViewIds.ad_view);

                        TextView adAttribution = adView.findViewById(ViewIds.ad_attribution);
                        adAttribution.setVisibility(View.VISIBLE);

                        ImageView adIcon = adView.findViewById(ViewIds.ad_icon);
                        NativeAd.Image nativeIcon = nativeAd.getIcon();
                        if (nativeIcon != null) {
                            adIcon.setImageDrawable(nativeIcon.getDrawable());
                            adIcon.setVisibility(View.VISIBLE);
                        } else {
                            adIcon.setVisibility(View.GONE);
                        }

                        adView.setIconView(adIcon);

                        TextView adHeadlineView = adView.findViewById(ViewIds.ad_headline);
                        adHeadlineView.setText(nativeAd.getHeadline());

                        adView.setHeadlineView(adHeadlineView);

                        TextView adBodyView = adView.findViewById(ViewIds.ad_body);
                        adBodyView.setText(nativeAd.getBody());

                        adView.setBodyView(adBodyView);

                        TextView adCallToActionView = adView.findViewById(ViewIds.ad_call_to_action);
                        adCallToActionView.setText(nativeAd.getCallToAction());

                        adView.setCallToActionView(adCallToActionView);

                        // setNativeAd comes after every asset view is registered, so the ad view
                        // has them when it takes the ad.
                        adView.setNativeAd(nativeAd);
                    }
                }
            } else {

                // Find fields to populate in inflated template
                TextView itemId = view.findViewById(ViewIds.item_id);
                TextView title = view.findViewById(ViewIds.item_title);
                TextView country = view.findViewById(ViewIds.item_country);
                ImageView image = view.findViewById(ViewIds.item_image);
                // The show_list_icons boolean resource hides the thumbnail entirely.
                image.setVisibility(getResources().getBoolean(IntegerResources.show_list_icons) ? View.VISIBLE : View.GONE);
                ImageView favorite = view.findViewById(ViewIds.item_favorite);

                // Extract properties from cursor
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String titleText = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String countryText = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                String favoriteText = cursor.getString(cursor.getColumnIndexOrThrow("favorites"));
                byte[] b = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));

                Bitmap bitmap = null;
                // A missing blob and one that fails to decode both fall back to the noimage
                // drawable.
                if (b != null) {
                    bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.noimage);
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.noimage);
                }

                int shortestSide = shortestSide(bitmap);

                // Cropping to the shortest side gives a centered square, e.g. 300x200 becomes
                // 200x200.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, shortestSide, shortestSide);

                // Populate fields with extracted properties
                itemId.setText(id);
                title.setText(CatalogDatabase.capitalize(titleText));
                country.setText(countryText);
                image.setImageBitmap(bitmap);
                // Only the text "true", in any case, marks a favorite; null or anything else shows
                // no star.
                boolean isFavorite = Boolean.parseBoolean(favoriteText);
                if (isFavorite) {
                    favorite.setImageResource(DrawableResources.star);
                } else {
                    favorite.setImageDrawable(null);
                }
            }
        }
    }

    // One native ad slot for every ten list rows.
    int adIndexFor(int position) {
        // e.g. position 33 gives slot 3.
        return position / 10;
    }

    /**
     * Set by loadCursor: 0 for searches and filters, the saved first visible row for the full
     * list; onNewIntent applies it.
     */
    private int scrollPosition = 0;

    /**
     * Counts row taps in this activity instance; only the first one triggers an interstitial.
     */
    private int clickCount = 0;

    protected ListView listView;

    protected MainListAdapter adapter;

    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate, which inflates the layout.
        setTheme(StyleResources.AppTheme_NoActionBar);

        super.onCreate(savedInstanceState);

        // Set before the AdManager is built, so unlike the other screens this one enables SDK
        // setup, native ads and AppBrain.
        adsEnabled = true;

        // Relies on dbHelper and prefs, which super.onCreate creates.
        loadCursor(getIntent());

        listView = findViewById(ViewIds.myList);
        adapter = new MainListAdapter(this, cursor, 0);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);

        listView.setTextFilterEnabled(true);

        // Its native ads reach this list through refreshList, which redraws this activity's
        // adapter and listView.
        adManager = new AdManager(this, adsHidden, adsEnabled);

    }

    private void loadCursor(Intent intent) {

        scrollPosition = 0;

        // A search intent queries titles; otherwise filter extras select a column match, and with
        // no extras every row is loaded.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            cursor = dbHelper.searchByColumn(query, "title");
        } else {

            // Extras come from getIntent(), so onNewIntent must call setIntent before calling
            // this.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Missing keys default to filtering the country column by "Austria".
                String filter = extras.getString("filter", "Austria");
                String filterType = extras.getString("filterType", "country");

                cursor = dbHelper.findByColumn(filter, filterType);
            } else {
                cursor = dbHelper.queryAll();
                // Only the unfiltered list restores the position saved by the item click listener.
                scrollPosition = prefs.getInt(verticalPositionKey, 0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(LayoutResources.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(ViewIds.search).getActionView();
        // Search settings come from this activity's searchable info, and submissions reach
        // onQueryTextSubmit because this activity is the listener.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {

        Log.i("onNewIntent", "intent = " + intent.getAction());

        // loadCursor reads extras through getIntent(), so the new intent must be installed first.
        setIntent(intent);
        loadCursor(intent);
        // The list's adapter takes the new cursor and closes the old one; setting it again starts
        // the list afresh before the saved position is applied.
        adapter.changeCursor(cursor);
        listView.setAdapter(adapter);
        listView.setSelection(scrollPosition);

    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        // An empty submission goes back to the full list.
        if (TextUtils.isEmpty(s)) {
            cursor = dbHelper.queryAll();
        } else {
            cursor = dbHelper.searchByColumn(s, "title");
        }

        adapter.changeCursor(cursor);

        // Setting the adapter again restarts the list at the top with the new results.
        listView.setAdapter(adapter);

        // Returning true marks the query as handled, so the SearchView doesn't also fire its own
        // search intent.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Returning false leaves text changes to the SearchView's default handling; the list
        // updates only on submit.
        return false;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            clickCount++;

            // The item_id view holds the row's _id, which DescriptionActivity reads as its "_id"
            // extra.
            TextView textView = view.findViewById(ViewIds.item_id);

            Intent intent = new Intent(MainActivity.this, DescriptionActivity.class);
            intent.putExtra("_id", textView.getText());
            // The first visible row is saved so loadCursor can restore it for the unfiltered list.
            prefs.edit().putInt(verticalPositionKey, listView.getFirstVisiblePosition()).apply();
            startActivity(intent);

            // Show an interstitial on the first click only.
            if (clickCount == 1) {
                adManager.showInterstitial();
            }

        }
    };

}
