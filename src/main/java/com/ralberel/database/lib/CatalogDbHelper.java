package com.ralberel.database.lib;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Supplies the database name and version to SQLiteAssetHelper, which handles opening that
 * database.
 */
public class CatalogDbHelper extends SQLiteAssetHelper {


    public CatalogDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    private static final String DATABASE_NAME = "catalog.db";
    /**
     * Passed to the superclass as the schema version, so changing it changes what the superclass
     * sees on open.
     */
    private static final int DATABASE_VERSION = 1;


}
