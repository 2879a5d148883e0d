/*
 * Three alphabetical int constants, valued 2131492864 to 2131492866 in steps of one.
 */
package com.ralberel.database.lib;

public final class LayoutResources {
    public static final int activity_main_drawer = 2131492864;

    public static final int main = 2131492865;

    public static final int menu_description = 2131492866;
}
