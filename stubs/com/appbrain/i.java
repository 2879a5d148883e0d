/*
 * Stand-in for AppBrain's SDK, which no registry here serves: it offers nothing.
 */
package com.appbrain;

import android.content.Context;

/** Stand-in: the exit offer is never shown, so Back quits. */
public class i {

    private static final i instance = new i();

    public static i b() {
        return instance;
    }

    public void a(b_2 option) {
    }

    public void a(Context context) {
    }

    /** Asks to show the exit offer; returns whether it was shown. */
    public boolean b(android.app.Activity activity) {
        return false;
    }
}
