package com.ralberel.database.lib;

/**
 * Style resource IDs held as plain constants, pinned to these values by res/values/public.xml.
 */
public final class StyleResources {
    /**
     * Must equal the ID that public.xml pins for this style name.
     */
    public static final int AppTheme_NoActionBar = 2131689473;
}
