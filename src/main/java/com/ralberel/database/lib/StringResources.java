/*
 * Gives Java code the app's string resource IDs as plain int constants, so screens and tests can
 * name a string by constant; each value must equal the ID that res/values/public.xml pins, or a
 * lookup fetches a different string or fails.
 */
package com.ralberel.database.lib;

/**
 * String resource IDs held as plain constants, pinned to these values by res/values/public.xml.
 */
public final class StringResources {
    /**
     * The values rise by one from app_name in the alphabetical order of the names, so a constant
     * added or removed here needs its public.xml entry to agree.
     */
    public static final int app_name = 2131623936;

    public static final int banner_ad_unit_id = 2131623937;

    public static final int interstitial_ad_unit_id = 2131623938;

    public static final int market_all_apps_link = 2131623939;

    public static final int market_rate_link = 2131623940;

    public static final int native_ad_unit_id = 2131623941;

    public static final int navigation_drawer_close = 2131623942;

    public static final int navigation_drawer_open = 2131623943;

    public static final int rate_dialog_text = 2131623944;

    public static final int rate_dialog_title = 2131623945;

    public static final int share_body = 2131623946;

    public static final int share_chooser_text = 2131623947;

    public static final int test_device_galaxy4 = 2131623948;

    public static final int test_device_huawei = 2131623949;

    public static final int test_device_meizu = 2131623950;
}
