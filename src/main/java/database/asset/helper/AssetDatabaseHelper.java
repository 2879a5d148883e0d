package database.asset.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens a database that the app bundles as assets/databases/NAME, copying it into the app's
 * database folder on first open.
 */
public class AssetDatabaseHelper extends SQLiteAssetHelper {

    public AssetDatabaseHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
