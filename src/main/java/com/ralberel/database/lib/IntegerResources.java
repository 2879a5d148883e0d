/*
 * Declares eight named int constants in alphabetical order by name, with values climbing by one
 * from 2130968576 to 2130968583.
 */
package com.ralberel.database.lib;

public final class IntegerResources {
    public static final int abc_action_bar_embed_tabs = 2130968576;

    public static final int abc_allow_stacked_button_bar = 2130968577;

    public static final int abc_config_actionMenuItemAllCaps = 2130968578;

    public static final int appbrain_job_service_enabled = 2130968579;

    public static final int mtrl_btn_textappearance_all_caps = 2130968580;

    public static final int show_country = 2130968581;

    public static final int show_list_icons = 2130968582;

    public static final int show_skills = 2130968583;
}
