/*
 * Types into the toolbar SearchView and sends a search intent, checking that both filter titles by
 * substring ignoring case and that an empty query restores all twelve rows.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

public class SearchTest extends AppTest {

    @Test
    public void searchFiltersTitlesByAnySubstringInAnyCase() {
        MainActivity main = launch();
        Toolbar toolbar = main.findViewById(ViewIds.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(ViewIds.search).getActionView();

        // "ERN" matches "Bernese" and "bernard" whatever their case.
        search.setQuery("ERN", true);
        assertEquals("Bernese mountain dog, Saint bernard", titles(list(main)));

        // The SearchView passes on no empty submit; the listener's empty branch resets the list.
        main.onQueryTextSubmit("");
        assertEquals(12, list(main).getAdapter().getCount());

        // A search intent delivered to the running screen gives the same result as typing.
        mainController.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ERN"));
        assertEquals("Bernese mountain dog, Saint bernard", titles(list(main)));
    }
}
