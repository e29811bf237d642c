/*
 * Maps each layout name to an int resource identifier through public static final int constants,
 * and holds nothing else. Each value is a compile-time constant, so Java copies it into every
 * class that reads it when that class is compiled, and a changed value reaches those classes only
 * after they are rebuilt.
 */
package com.ixranix.gallery;

public final class LayoutIds {
    /**
     * Entries are listed alphabetically and their values rise in the same order. The name
     * activity_gallery also appears in MenuIds with a different value, so the qualifying
     * class decides which resource is meant.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int abc_simple_dropdown_hint = 2130903065;
    public static final int activity_gallery = 2130903066;
    public static final int activity_gallery_scroll = 2130903067;
    public static final int activity_help = 2130903068;
    public static final int activity_imageeffect = 2130903069;
    /**
     * Values climb by exactly one from each entry to the next except at this step, where
     * 2130903070 is skipped: activity_imageeffect holds 2130903069 and ambilwarna_dialog holds
     * 2130903071. The 47 entries therefore span the 48 values from 2130903040 to 2130903087, and
     * an entry's value cannot be found by adding its position to the first value.
     */
    public static final int ambilwarna_dialog = 2130903071;
    public static final int ambilwarna_pref_widget = 2130903072;
    public static final int crop__activity_crop = 2130903073;
    public static final int crop__layout_done_cancel = 2130903074;
    public static final int dialog_promotedapp = 2130903075;
    public static final int dialog_promotedapp_h = 2130903076;
    public static final int fr_image_grid = 2130903077;
    public static final int fr_image_pager = 2130903078;
    public static final int handy = 2130903079;
    public static final int horizontal_image_scroller_item = 2130903080;
    public static final int item_grid_image = 2130903081;
    public static final int item_pager_image = 2130903082;
    public static final int select_dialog_item_material = 2130903083;
    public static final int select_dialog_multichoice_material = 2130903084;
    public static final int select_dialog_singlechoice_material = 2130903085;
    public static final int showcase_button = 2130903086;
    /**
     * Last entry and highest value, 2130903087; no two constants in this class share a value, so
     * each value names a single layout.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903087;
}
