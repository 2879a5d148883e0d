/*
 * Toggles the favourite star on the description screen and checks, through the drawer's favourites
 * entry, that the main list gains and then loses that row.
 */
package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.view.menu.ActionMenuItemView;

import org.junit.Test;

public class FavouriteTest extends AppTest {

    @Test
    public void starTogglesTheRowAndTheDrawerListsFavourites() {
        MainActivity main = launch();
        // Row 1 is Border collie, not yet a favourite.
        tap(list(main), 1);
        DescriptionActivity details = open(main, DescriptionActivity.class);
        // Lets the toolbar menu be built so the star item view exists.
        idle(0);
        ActionMenuItemView star = details.getWindow().getDecorView().findViewById(ViewIds.add_favorite);
        // star_bw marks a row that is not a favourite, star one that is.
        assertEquals(DrawableResources.star_bw, icon(star));

        star.performClick();
        assertEquals(DrawableResources.star, icon(star));
        drawer(main, ViewIds.nav_favorites);
        mainController.newIntent(started(main, MainActivity.class));
        // Favourites keep catalog order, so Border collie falls between Beagle and Akita.
        assertEquals("Beagle, Border collie, Akita", titles(list(main)));

        star.performClick();
        assertEquals(DrawableResources.star_bw, icon(star));
        drawer(main, ViewIds.nav_favorites);
        mainController.newIntent(started(main, MainActivity.class));
        assertEquals("Beagle, Akita", titles(list(main)));
    }

    private static int icon(ActionMenuItemView view) {
        // Reads which drawable resource the menu item's icon was made from.
        return shadowOf(view.getItemData().getIcon()).getCreatedFromResId();
    }
}
