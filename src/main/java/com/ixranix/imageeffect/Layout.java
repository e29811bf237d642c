/*
 * Holds the integer resource identifiers for layouts as compile-time constants, and nothing else.
 * Every value begins 0x7f03, and only the low 16 bits tell entries apart. A value from this class
 * names an entire layout, not a single view inside it, so it must not be mixed with the 0x7f0d
 * values in IdRes.
 */
package com.ixranix.imageeffect;

public final class Layout {
    /**
     * The abc_ entries are consecutive, running from 0x7f030000 to 0x7f030019, 26 values in
     * declaration order.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_include = 0x7f030008;
    public static final int abc_activity_chooser_view_list_item = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    public static final int abc_simple_dropdown_hint = 0x7f030019;
    /**
     * activity_imageeffect (0x7f03001d) is declared before activity_gallery_scroll (0x001b) and
     * activity_help (0x001c), so the order of lines here does not follow the values.
     */
    public static final int activity_imageeffect = 0x7f03001d;
    public static final int activity_gallery_scroll = 0x7f03001b;
    public static final int activity_help = 0x7f03001c;
    public static final int ambilwarna_dialog = 0x7f03001f;
    public static final int ambilwarna_pref_widget = 0x7f030020;
    public static final int crop__activity_crop = 0x7f030021;
    public static final int crop__layout_done_cancel = 0x7f030022;
    public static final int dialog_promotedapp = 0x7f030023;
    public static final int dialog_promotedapp_h = 0x7f030024;
    public static final int handy = 0x7f030027;
    public static final int horizontal_image_scroller_item = 0x7f030028;
    public static final int select_dialog_item_material = 0x7f03002b;
    public static final int select_dialog_multichoice_material = 0x7f03002c;
    public static final int select_dialog_singlechoice_material = 0x7f03002d;
    /**
     * showcase_button uses the same name as a constant in IdRes (0x7f0d0009), but the two values
     * cannot stand in for each other.
     */
    public static final int showcase_button = 0x7f03002e;
    public static final int support_simple_spinner_dropdown_item = 0x7f03002f;
}
