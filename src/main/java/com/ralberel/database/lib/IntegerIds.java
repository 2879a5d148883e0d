package com.ralberel.database.lib;

/**
 * Integer resource IDs held as plain constants, pinned to these values by res/values/public.xml.
 */
public final class IntegerIds {
    /**
     * Must equal the ID that public.xml pins for this name, or a lookup by it misses.
     */
    public static final int native_ads_number = 2131296256;
}
