package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as a phone does and follows the intents that it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Kept so tests can pause, destroy or send new intents to the same main screen.
     */
    protected ActivityController<MainActivity> mainController;

    /** Launches the activity that the manifest names as the launcher. */
    protected MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry stops naming MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible, so the views are laid
        // out.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mainController.get();
    }

    /** Opens the screen that the activity started last, checking that it is that screen. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        // The screen is built from the intent the source started, so its extras arrive as they
        // would on a device.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        // Takes the next started intent off the queue, so each call sees a later one. When none is
        // left it gets null, and the check fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks an entry of the main screen's navigation drawer. */
    protected static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(ViewIds.nav_view);
        // Runs the item's action as a tap would, without the drawer being open.
        nav.getMenu().performIdentifierAction(item, 0);
    }

    /** Lets the main thread run for the time given, delayed work included. */
    protected static void idle(long millis) {
        // Robolectric's paused main looper runs nothing by itself; advancing its clock runs posted
        // and delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static ListView list(Activity activity) {
        // Runs pending work first, so the adapter reflects the latest query, filter or scroll.
        idle(0);
        return activity.findViewById(ViewIds.myList);
    }

    /** The row view for an adapter position, bound as the list binds it. */
    protected static View row(ListView list, int position) {
        // A null convertView builds a fresh row, so the result does not depend on what the list
        // recycled.
        return list.getAdapter().getView(position, null, list);
    }

    /** The titles of every row, as the list shows them. */
    protected static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(text(row(list, i), ViewIds.item_title));
        }
        return titles.toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row that is on the screen. */
    protected static void tap(ListView list, int position) {
        // getChildAt counts from the first visible row, hence the shift. A row off screen gives
        // null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
