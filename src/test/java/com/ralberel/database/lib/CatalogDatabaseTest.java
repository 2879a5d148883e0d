package com.ralberel.database.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The catalog's search, filter and favourite rules are checked through the screens' tests. */
public class CatalogDatabaseTest {

    @Test
    public void capitalizeUpperCasesOnlyTheFirstLetter() {
        assertEquals("Shiba inu", CatalogDatabase.capitalize("shiba inu"));
        // A single letter is upper-cased whole.
        assertEquals("X", CatalogDatabase.capitalize("x"));
        assertEquals("", CatalogDatabase.capitalize(""));
        // null gives an empty string, not null.
        assertEquals("", CatalogDatabase.capitalize(null));
    }
}
