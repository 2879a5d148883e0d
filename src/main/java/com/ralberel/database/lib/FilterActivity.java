/*
 * Lists the values of one catalog column, country or short_desc, chosen by the "type" extra, each
 * with a check-mark icon. Tapping a row starts MainActivity with that row's text as "filter" and
 * the column name as "filterType", which MainActivity.loadCursor turns into a filtered query.
 * filterType is set in onCreate and read later by both the adapter and the click listener.
 */
package com.ralberel.database.lib;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import app.resource.ids.LayoutIds;

public class FilterActivity extends AppCompatActivity {

    /**
     * Binds each row by reading the column named by filterType from the cursor.
     */
    public class FilterListAdapter extends CursorAdapter {

        public FilterListAdapter(Context context, Cursor c, int flags) {
            // The flags argument is ignored and 0 is passed, so the adapter registers no content
            // observer.
            super(context, c, 0);
        }

        // The newView method is used to inflate a new view and return it,
        // you don't bind any data to the view at this point.
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(LayoutIds.list_item, parent, false);
        }

        // The bindView method is used to bind all data to a given view
        // such as setting the text on a TextView.
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Find fields to populate in inflated template
            TextView title = view.findViewById(ViewIds.item_title);
            ImageView icon = view.findViewById(ViewIds.item_image);

            String titleText = null;
            Drawable drawable = null;
            // Any other filter type leaves the title and icon empty.
            if (filterType.equals("country")) {
                titleText = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                drawable = ContextCompat.getDrawable(FilterActivity.this, DrawableResources.check_mark);
            } else if (filterType.equals("short_desc")) {
                titleText = cursor.getString(cursor.getColumnIndexOrThrow("short_desc"));
                drawable = ContextCompat.getDrawable(FilterActivity.this, DrawableResources.check_mark);
            }


            title.setText(titleText);
            icon.setImageDrawable(drawable);
        }

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The row's displayed text is the filter value, so what bindView showed is what
            // MainActivity queries for.
            TextView textView = view.findViewById(ViewIds.item_title);

            Intent intent = new Intent(FilterActivity.this, MainActivity.class);
            intent.putExtra("filter", textView.getText());
            // The filter type is passed through unchanged; for any other value no filterType is
            // sent and MainActivity defaults to "country".
            if (filterType.equals("country")) {
                intent.putExtra("filterType", "country");
            } else if (filterType.equals("short_desc")) {
                intent.putExtra("filterType", "short_desc");
            }
            startActivity(intent);

        }
    };

    /**
     * Passed to AdManager as false, so no native ads or AppBrain; the banner and interstitial
     * still load because ads aren't hidden.
     */
    boolean adsHidden = false;

    boolean adsEnabled = false;

    /**
     * Null until onCreate reads the extras; defaults to "country" when the key is missing.
     */
    private String filterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_filter);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The AdManager isn't stored; its delayed setup still runs because the posted runnable
        // keeps it reachable.
        new AdManager(this, adsHidden, adsEnabled);

        Cursor cursor = null;

        CatalogDatabase dbHelper = new CatalogDatabase(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An unknown type leaves cursor null, which the adapter shows as an empty list.
            filterType = extras.getString("type", "country");
            if (filterType.equals("country")) {
                cursor = dbHelper.queryCountries();
            } else if (filterType.equals("short_desc")) {
                cursor = dbHelper.queryShortDescriptions();
            }
        }

        ListView list = findViewById(ViewIds.myList);
        FilterListAdapter adapter = new FilterListAdapter(this, cursor, 0);

        list.setAdapter(adapter);

        list.setOnItemClickListener(itemClickListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            // Up navigation returns to the parent activity rather than just finishing this one.
            NavUtils.navigateUpFromSameTask(this);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
