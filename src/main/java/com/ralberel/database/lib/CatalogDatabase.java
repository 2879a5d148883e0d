/*
 * Wraps one SQLite database, which CatalogDbHelper opens writable when an instance is built and
 * which the database field then holds. Every query and update runs against main_table. The list
 * queries return cursors already moved to their first row and leave closing them to the caller,
 * while getDetails reads one row into a CatalogItem and closes its own cursor. The favorites
 * column holds the text "true" or "false": addFavorite and removeFavorite write those strings, and
 * getDetails parses them back into a Boolean. Calls belong between construction and close().
 */
package com.ralberel.database.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CatalogDatabase {

    private CatalogDbHelper helper;
    private SQLiteDatabase database;

    /**
     * Opens the database here, so an open failure surfaces in the constructor rather than at the
     * first query, and every later method reuses this one handle.
     */
    public CatalogDatabase (Context context) {
        helper = new CatalogDbHelper(context);
        database = helper.getWritableDatabase();
    }
    /**
     * Null gives "". Two or more characters get only the first upper-cased, so "france" becomes
     * "France". Shorter strings are upper-cased whole, so "a" gives "A" and "" stays "".
     * Upper-casing uses the default locale.
     */
    public static String capitalize(String str)
    {   if (str!=null)  {
            if (str.length()>=2)
                return String.valueOf(str.charAt(0)).toUpperCase()+str.substring(1);
            else
                return  str.toUpperCase();
        }
        else return  "";
    }
    /**
     * Closes the database opened in the constructor through the helper; no query or update method
     * should be called on this object afterwards.
     */
    public void close()
    {
        helper.close();
    }
    public Cursor queryCountries () {
        String col[] = {"_id","country"};
        // Grouping by country gives one row per distinct country, and the _id in each row is taken
        // from one row of that group.
        Cursor cursor = database.query(true, "main_table", col, null, null, "country",null, null, null);
        // On an empty result moveToFirst returns false and the cursor stays before the first row,
        // so callers should check getCount() before reading.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    public Cursor queryShortDescriptions () {
        String col[] = {"_id","short_desc"};
        Cursor cursor = database.query(true, "main_table", col, null, null, "short_desc",null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor queryAll () {
        String col[] = {"_id", "title", "image", "country", "favorites"};
        // The description column is left out here; getDetails reads it for one row at a time.
        Cursor cursor = database.query(true, "main_table", col, null, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor findByColumn (String columnValue, String columnName) {
        String col[] = {"_id", "title", "image", "country", "favorites"};
        // The column name is pasted into the SQL text, so it must be a real main_table column,
        // while the value is bound as an argument. A null value binds as the text "null".
        String selectClause = columnName+" = ? ";
        Cursor cursor = database.query(true, "main_table", col, selectClause, new String[]{String.valueOf(columnValue)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor searchByColumn (String columnValue, String columnName) {
        String col[] = {"_id", "title", "image", "country", "favorites"};
        // Gives a case-insensitive substring match, so "Fra" becomes "%fra%" and matches "France".
        // Any % or _ in the value acts as a wildcard, and a null value throws at toLowerCase
        // before any query runs.
        String selectClause = "lower("+columnName+")"+" "+"LIKE lower(?) ";
        Cursor cursor = database.query(true, "main_table", col, selectClause, new String[]{"%"+columnValue.toLowerCase()+"%"}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public CatalogItem getDetails(String id) {
            String col[] = {"_id", "title", "description", "image", "favorites"};
            String selectClause = "_id" + " = ?";
            Cursor cursor = database.query(true, "main_table", col, selectClause, new String[]{String.valueOf(id)}, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            String title, description;
            Bitmap bitmap;
            byte[] image_blob;
            Boolean favorites;
            // If no row has this id, the cursor stays before the first row and these reads throw.
            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
            image_blob = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
            // A null blob leaves bitmap null, and decodeByteArray also returns null for bytes it
            // cannot decode.
            if (image_blob != null) {
                bitmap = BitmapFactory.decodeByteArray(image_blob, 0, image_blob.length);
            }
            else bitmap = null;

            String fav = cursor.getString(cursor.getColumnIndexOrThrow("favorites"));
            // Only "true", in any letter case, gives true; null or any other text gives false.
            favorites = Boolean.parseBoolean(fav);
            // Nothing from this cursor is returned, so it is closed here, unlike the cursors the
            // query methods hand back.
            cursor.close();
            return new CatalogItem(id,title,description,bitmap, favorites);

    }
    public void addFavorite (String id) {
        ContentValues values= new ContentValues();
        values.put("favorites","true");
        String selection = "_id" + " = ?";
        // An id with no matching row updates nothing and raises no error, since the count returned
        // by update is ignored.
        database.update("main_table",values,selection,new String[]{String.valueOf(id)});

    }
    public void removeFavorite (String id) {
        ContentValues values= new ContentValues();
        values.put("favorites","false");
        String selection = "_id" + " = ?";
        database.update("main_table",values,selection,new String[]{String.valueOf(id)});

    }
}
