package com.ralberel.database.lib;

import android.graphics.Bitmap;

/**
 * One catalog row as the description screen shows it; built by CatalogDatabase.getDetails.
 */
public class CatalogItem {

    private String id;
    private String title;
    private String description;
    private Bitmap image;
    private boolean favorite;

    /**
     * Stores each argument as given, with no checks; a null image is kept, and getImage returns
     * it.
     */
    public CatalogItem(String id, String title, String description, Bitmap image, boolean favorite) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.favorite = favorite;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null when the row has no image or its bytes do not decode.
     */
    public Bitmap getImage() {
        return image;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
