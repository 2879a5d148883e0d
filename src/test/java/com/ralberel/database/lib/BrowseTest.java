/*
 * Launches the app and checks the main list: every catalog title in catalog order, the country
 * text, the favourite star, and thumbnails cut square from the shorter side or replaced by a
 * placeholder.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class BrowseTest extends AppTest {

    @Test
    public void listShowsEveryCatalogRow() {
        ListView list = list(launch());
        // The order is the catalog's, not alphabetical: Dachshund follows German shepherd.
        assertEquals("Beagle, Border collie, German shepherd, Dachshund, Rottweiler, Papillon, Briard, Akita, "
                + "Shiba inu, Japanese chin, Bernese mountain dog, Saint bernard", titles(list));

        View beagle = row(list, 0);
        assertEquals("United Kingdom", text(beagle, ViewIds.item_country));
        // Beagle starts as a favourite, so its row shows the star drawable.
        assertEquals(DrawableResources.star, shadowOf(((ImageView) beagle.findViewById(ViewIds.item_favorite)).getDrawable()).getCreatedFromResId());
        // Border collie is not a favourite; the star view then holds no drawable at all rather
        // than an empty-star one.
        assertNull(((ImageView) row(list, 1).findViewById(ViewIds.item_favorite)).getDrawable());

        // Each thumbnail is a square cut from the shorter side: 60x40 and 40x60 images give 40x40.
        for (int position : new int[] {0, 1}) {
            Bitmap thumb = thumbnail(row(list, position));
            assertEquals(40, thumb.getWidth());
            assertEquals(40, thumb.getHeight());
        }
        // The row without an image shows the 96x96 noimage placeholder.
        assertEquals(96, thumbnail(row(list, 9)).getWidth());
    }

    /**
     * Asserts the thumbnail view is visible and reads its bitmap; a non-bitmap drawable would fail
     * the cast.
     */
    private static Bitmap thumbnail(View row) {
        ImageView image = row.findViewById(ViewIds.item_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
