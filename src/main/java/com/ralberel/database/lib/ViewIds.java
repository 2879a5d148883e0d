/*
 * Gives Java code the view IDs of every layout and menu as plain int constants; the app finds its
 * views with them and the tests look up the same views, so each value must match the pinned ID or
 * a findViewById returns null.
 */
package com.ralberel.database.lib;

/**
 * View ID resource IDs held as plain constants; each must equal the ID in the built resource
 * table, which res/values/public.xml pins.
 */
public final class ViewIds {
    /**
     * The ad_ IDs name the banner holder and the parts of a native ad row; AdsTest reads headline,
     * body, call to action and icon from the ad row and counts the holder's children.
     */
    public static final int ad_attribution = 2131230720;

    public static final int ad_body = 2131230721;

    public static final int ad_call_to_action = 2131230722;

    public static final int ad_headline = 2131230723;

    public static final int ad_holder = 2131230724;

    public static final int ad_icon = 2131230725;

    public static final int ad_view = 2131230726;

    public static final int add_favorite = 2131230727;

    public static final int description_id = 2131230728;

    public static final int drawer_layout = 2131230729;

    public static final int image_id = 2131230730;

    /**
     * The item_ IDs are the parts of one list row: title, country, favourite star and thumbnail.
     */
    public static final int item_country = 2131230731;

    public static final int item_favorite = 2131230732;

    public static final int item_id = 2131230733;

    public static final int item_image = 2131230734;

    public static final int item_title = 2131230735;

    /**
     * myList is the list on both the main and the filter screen, which AppTest.list finds by this
     * ID.
     */
    public static final int myList = 2131230736;

    /**
     * The nav_ IDs are drawer menu entries, passed to AppTest.drawer to pick one.
     */
    public static final int nav_all = 2131230737;

    public static final int nav_allapps = 2131230738;

    public static final int nav_country = 2131230739;

    public static final int nav_favorites = 2131230740;

    public static final int nav_rate = 2131230741;

    public static final int nav_share = 2131230742;

    public static final int nav_skills = 2131230743;

    public static final int nav_view = 2131230744;

    public static final int search = 2131230745;

    public static final int toolbar = 2131230746;
}
