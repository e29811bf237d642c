/*
 * Gives each string name used by this package a fixed int identifier in the same form as the
 * layout constants, with only static final fields that callers read by name.
 */
package android.support.v7.a;

public final class StringIds {
    /**
     * Fields are ordered by name, not by value: the values cover 2131296262 to 2131296278 with no
     * gaps or repeats, so a new entry must keep them unique.
     */
    public static final int abc_action_bar_home_description = 2131296263;
    public static final int abc_action_bar_home_description_format = 2131296267;
    public static final int abc_action_bar_home_subtitle_description_format = 2131296268;
    public static final int abc_action_bar_up_description = 2131296264;
    public static final int abc_action_menu_overflow_description = 2131296265;
    public static final int abc_action_mode_done = 2131296262;
    public static final int abc_activity_chooser_view_see_all = 2131296276;
    public static final int abc_activitychooserview_choose_application = 2131296275;
    public static final int abc_search_hint = 2131296270;
    public static final int abc_searchview_description_clear = 2131296272;
    public static final int abc_searchview_description_query = 2131296271;
    public static final int abc_searchview_description_search = 2131296269;
    public static final int abc_searchview_description_submit = 2131296273;
    public static final int abc_searchview_description_voice = 2131296274;
    public static final int abc_shareactionprovider_share_with = 2131296278;
    public static final int abc_shareactionprovider_share_with_application = 2131296277;
    public static final int abc_toolbar_collapse_description = 2131296266;
}
