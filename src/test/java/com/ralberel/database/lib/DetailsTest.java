/*
 * Taps a list row and checks the description screen it opens: title, description text and image,
 * or the image hidden when the row has none. It also checks that going Up to the main screen
 * restores the list's first visible position from before the tap.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import org.junit.Test;

public class DetailsTest extends AppTest {

    @Test
    public void tappedRowShowsItsDetailsAndUpRestoresTheListPosition() {
        MainActivity main = launch();
        ListView list = list(main);
        // Scrolling to 4 makes Papillon, catalog position 5, an on-screen child that tap can find;
        // list(main) is called again to let the layout settle.
        list.setSelection(4);
        list = list(main);
        tap(list, 5);

        DescriptionActivity details = open(main, DescriptionActivity.class);
        assertEquals("Papillon", details.getTitle().toString());
        assertEquals("A toy spaniel named for its butterfly ears.", text(details.getWindow().getDecorView(), ViewIds.description_id));
        assertEquals(View.VISIBLE, details.findViewById(ViewIds.image_id).getVisibility());

        details.onBackPressed();
        Intent up = NavUtils.getParentActivityIntent(details);
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());

        // Moving the list to 0 first shows that the later position 4 comes from the main screen's
        // kept state, not from the list never having moved.
        list.setSelection(0);
        assertEquals(0, list(main).getFirstVisiblePosition());
        mainController.newIntent(up);
        assertEquals(4, list(main).getFirstVisiblePosition());
    }

    @Test
    public void rowWithoutImageHidesTheImageView() {
        MainActivity main = launch();
        Toolbar toolbar = main.findViewById(ViewIds.toolbar);
        ((SearchView) toolbar.getMenu().findItem(ViewIds.search).getActionView()).setQuery("chin", true);
        tap(list(main), 0);

        DescriptionActivity details = open(main, DescriptionActivity.class);
        assertEquals("Japanese chin", details.getTitle().toString());
        assertEquals(View.GONE, details.findViewById(ViewIds.image_id).getVisibility());
    }
}
