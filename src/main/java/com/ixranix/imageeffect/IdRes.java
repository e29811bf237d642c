/*
 * Holds the integer identifiers used to find views and named options, one public static final int
 * per name, with no behaviour of its own. Every value shares the top two bytes 0x7f0d, and only
 * the low 16 bits differ between entries. The constants are not kept in numeric order, so their
 * position in the file says nothing about their value. Because they are compile-time constants,
 * Java copies each value into the code that reads it, and any change here takes effect there only
 * after that code is recompiled.
 */
package com.ixranix.imageeffect;

/**
 * Being compile-time constants, these fields can serve as case labels in a switch, which a plain
 * final field set at run time could not.
 */
public final class IdRes {
    /**
     * The source order does not follow the values: action_bar is 0x7f0d0058, while the very next
     * constant, action_bar_activity_content, is 0x7f0d0003, far lower.
     */
    public static final int action_bar = 0x7f0d0058;
    public static final int action_bar_activity_content = 0x7f0d0003;
    public static final int action_bar_container = 0x7f0d0057;
    public static final int action_bar_root = 0x7f0d0053;
    public static final int action_bar_spinner = 0x7f0d0002;
    public static final int action_bar_subtitle = 0x7f0d003c;
    public static final int action_bar_title = 0x7f0d003b;
    public static final int action_context_bar = 0x7f0d0059;
    public static final int action_menu_divider = 0x7f0d0005;
    public static final int action_menu_presenter = 0x7f0d0006;
    public static final int action_mode_bar = 0x7f0d0055;
    public static final int action_mode_bar_stub = 0x7f0d0054;
    public static final int action_mode_close_button = 0x7f0d003d;
    public static final int activity_chooser_view_content = 0x7f0d003e;
    public static final int adView = 0x7f0d0068;
    public static final int adjust_height = 0x7f0d0026;
    public static final int adjust_width = 0x7f0d0027;
    public static final int alertTitle = 0x7f0d0048;
    public static final int always = 0x7f0d001c;
    /**
     * The ambilwarna_ group together with ambilwarna_pref_widget_box covers 0x7f0d00a3 through
     * 0x7f0d00af, thirteen values in a row, though the listing is alphabetical rather than
     * numeric; ambilwarna_dialogView holds the lowest value, 0x00a3.
     */
    public static final int ambilwarna_alphaCheckered = 0x7f0d00a7;
    public static final int ambilwarna_alphaCursor = 0x7f0d00aa;
    public static final int ambilwarna_cursor = 0x7f0d00a9;
    public static final int ambilwarna_dialogView = 0x7f0d00a3;
    public static final int ambilwarna_newColor = 0x7f0d00ae;
    public static final int ambilwarna_oldColor = 0x7f0d00ad;
    public static final int ambilwarna_overlay = 0x7f0d00a8;
    public static final int ambilwarna_pref_widget_box = 0x7f0d00af;
    public static final int ambilwarna_state = 0x7f0d00ac;
    public static final int ambilwarna_target = 0x7f0d00ab;
    public static final int ambilwarna_viewContainer = 0x7f0d00a4;
    public static final int ambilwarna_viewHue = 0x7f0d00a6;
    public static final int ambilwarna_viewSatBri = 0x7f0d00a5;
    public static final int b1 = 0x7f0d0069;
    public static final int b2 = 0x7f0d006e;
    /**
     * beginning (0x7f0d0023) and end (0x7f0d0024) continue with middle (0x7f0d0025), which is
     * declared further down, so the three form one consecutive run of values despite being split
     * apart in the source.
     */
    public static final int beginning = 0x7f0d0023;
    public static final int end = 0x7f0d0024;
    public static final int book_now = 0x7f0d0033;
    public static final int btn_cancel = 0x7f0d00b2;
    public static final int btn_done = 0x7f0d00b3;
    public static final int buttonPanel = 0x7f0d004e;
    public static final int buyButton = 0x7f0d0030;
    public static final int buy_now = 0x7f0d0034;
    public static final int buy_with_google = 0x7f0d0035;
    public static final int checkbox = 0x7f0d0050;
    public static final int classic = 0x7f0d0037;
    public static final int collapseActionView = 0x7f0d001d;
    public static final int contentPanel = 0x7f0d0049;
    public static final int crop_image = 0x7f0d00b1;
    public static final int custom = 0x7f0d004d;
    public static final int customPanel = 0x7f0d004c;
    public static final int decor_content_parent = 0x7f0d0056;
    public static final int default_activity_button = 0x7f0d0041;
    public static final int dialog = 0x7f0d0021;
    public static final int disableHome = 0x7f0d0010;
    public static final int donate_with_google = 0x7f0d0036;
    public static final int done_cancel_bar = 0x7f0d00b0;
    public static final int dropdown = 0x7f0d0022;
    public static final int edit_query = 0x7f0d005a;
    public static final int expand_activities_button = 0x7f0d003f;
    public static final int expanded_menu = 0x7f0d004f;
    /**
     * grayscale (0x7f0d0038) is a different identifier from effect_grayscale (0x7f0d0086); the two
     * are not interchangeable, and passing one where the other is expected selects a different
     * entry.
     */
    public static final int grayscale = 0x7f0d0038;
    public static final int holo_dark = 0x7f0d002b;
    public static final int holo_light = 0x7f0d002c;
    public static final int home = 0x7f0d0000;
    public static final int homeAsUp = 0x7f0d0011;
    public static final int hybrid = 0x7f0d0028;
    /**
     * The eight iPromotedApp constants are consecutive, 0x7f0d00b4 to 0x7f0d00bb, so number n from
     * 1 to 8 equals 0x7f0d00b3 + n; for example n = 5 gives 0x7f0d00b8. Nothing here enforces that
     * pattern, so it would break if one value changed.
     */
    public static final int iPromotedApp1 = 0x7f0d00b4;
    public static final int iPromotedApp2 = 0x7f0d00b5;
    public static final int iPromotedApp3 = 0x7f0d00b6;
    public static final int iPromotedApp4 = 0x7f0d00b7;
    public static final int iPromotedApp5 = 0x7f0d00b8;
    public static final int iPromotedApp6 = 0x7f0d00b9;
    public static final int iPromotedApp7 = 0x7f0d00ba;
    public static final int iPromotedApp8 = 0x7f0d00bb;
    public static final int icon = 0x7f0d0043;
    public static final int ifRoom = 0x7f0d001e;
    /**
     * The effect_ constants other than effect_main fill 0x7f0d0076 to 0x7f0d0093 without a gap,
     * thirty values in all. Their source order is not numeric: effect_color_depth_32 (0x007e)
     * comes before effect_color_green (0x007c).
     */
    public static final int effect_black = 0x7f0d0076;
    public static final int effect_boost_1 = 0x7f0d0077;
    public static final int effect_boost_2 = 0x7f0d0078;
    public static final int effect_boost_3 = 0x7f0d0079;
    public static final int effect_brightness = 0x7f0d007a;
    public static final int effect_color_blue = 0x7f0d007b;
    public static final int effect_color_depth_32 = 0x7f0d007e;
    public static final int effect_color_depth_64 = 0x7f0d007f;
    public static final int effect_color_green = 0x7f0d007c;
    public static final int effect_color_red = 0x7f0d007d;
    public static final int effect_contrast = 0x7f0d0080;
    public static final int effect_emboss = 0x7f0d0081;
    public static final int effect_engrave = 0x7f0d0082;
    public static final int effect_flea = 0x7f0d0083;
    public static final int effect_gamma = 0x7f0d0084;
    public static final int effect_gaussian_blue = 0x7f0d0085;
    public static final int effect_grayscale = 0x7f0d0086;
    public static final int effect_hue = 0x7f0d0087;
    public static final int effect_invert = 0x7f0d0088;
    /**
     * effect_main (0x7f0d0072) lies outside the 0x0076 to 0x0093 run of the other effect_ values,
     * so a range test over that run does not include it.
     */
    public static final int effect_main = 0x7f0d0072;
    public static final int effect_mean_remove = 0x7f0d0089;
    public static final int effect_round_corner = 0x7f0d008a;
    public static final int effect_saturation = 0x7f0d008b;
    public static final int effect_sepia = 0x7f0d008c;
    public static final int effect_sepia_blue = 0x7f0d008d;
    public static final int effect_sepia_green = 0x7f0d008e;
    public static final int effect_sheding_cyan = 0x7f0d008f;
    public static final int effect_sheding_green = 0x7f0d0090;
    public static final int effect_sheding_yellow = 0x7f0d0091;
    public static final int effect_smooth = 0x7f0d0092;
    public static final int effect_tint = 0x7f0d0093;
    /**
     * image (0x7f0d0040) and imagen (0x7f0d0070) differ by a single letter but hold separate
     * values, so confusing the two names refers to a different entry.
     */
    public static final int image = 0x7f0d0040;
    public static final int imagen = 0x7f0d0070;
    public static final int listMode = 0x7f0d000d;
    public static final int list_item = 0x7f0d0042;
    public static final int match_parent = 0x7f0d0032;
    /**
     * The menu_ names here repeat in StringRes with other values, for example menu_recomendar is
     * 0x7f0d00c3 here and 0x7f09005d there. The IdRes value identifies the item itself, and the
     * StringRes value identifies its text.
     */
    public static final int menu_ayuda = 0x7f0d00c6;
    public static final int menu_ayuda_detallada = 0x7f0d00c7;
    public static final int menu_config = 0x7f0d00c5;
    public static final int menu_masapp = 0x7f0d00c1;
    public static final int menu_recomendar = 0x7f0d00c3;
    public static final int menu_salir = 0x7f0d00c4;
    public static final int menu_votar = 0x7f0d00c2;
    public static final int middle = 0x7f0d0025;
    public static final int monochrome = 0x7f0d0039;
    public static final int multiply = 0x7f0d0017;
    public static final int never = 0x7f0d001f;
    public static final int none = 0x7f0d0012;
    public static final int normal = 0x7f0d000e;
    public static final int pBar = 0x7f0d0074;
    public static final int parentPanel = 0x7f0d0045;
    public static final int production = 0x7f0d002d;
    public static final int progress_circular = 0x7f0d0007;
    public static final int progress_horizontal = 0x7f0d0008;
    public static final int radio = 0x7f0d0052;
    public static final int sandbox = 0x7f0d002e;
    public static final int satellite = 0x7f0d0029;
    public static final int screen = 0x7f0d0018;
    public static final int scrollView = 0x7f0d004a;
    public static final int search_badge = 0x7f0d005c;
    public static final int search_bar = 0x7f0d005b;
    public static final int search_button = 0x7f0d005d;
    public static final int search_close_btn = 0x7f0d0062;
    public static final int search_edit_frame = 0x7f0d005e;
    public static final int search_go_btn = 0x7f0d0064;
    public static final int search_mag_icon = 0x7f0d005f;
    public static final int search_plate = 0x7f0d0060;
    public static final int search_src_text = 0x7f0d0061;
    public static final int search_voice_btn = 0x7f0d0065;
    public static final int select_dialog_listview = 0x7f0d0066;
    public static final int selectionDetails = 0x7f0d0031;
    public static final int shortcut = 0x7f0d0051;
    public static final int showCustom = 0x7f0d0013;
    public static final int showHome = 0x7f0d0014;
    public static final int showTitle = 0x7f0d0015;
    /**
     * showcase_button appears again in Layout as 0x7f03002e. Only this 0x7f0d0009 value belongs to
     * the identifier space of this class.
     */
    public static final int showcase_button = 0x7f0d0009;
    public static final int showcase_sub_text = 0x7f0d000b;
    public static final int showcase_title_text = 0x7f0d000a;
    public static final int slide = 0x7f0d003a;
    public static final int split_action_bar = 0x7f0d0004;
    public static final int src_atop = 0x7f0d0019;
    public static final int src_in = 0x7f0d001a;
    public static final int src_over = 0x7f0d001b;
    public static final int strict_sandbox = 0x7f0d002f;
    public static final int submit_area = 0x7f0d0063;
    public static final int tabMode = 0x7f0d000f;
    public static final int terrain = 0x7f0d002a;
    public static final int textSpacerNoButtons = 0x7f0d004b;
    public static final int title = 0x7f0d0044;
    public static final int title_template = 0x7f0d0047;
    public static final int topPanel = 0x7f0d0046;
    public static final int up = 0x7f0d0001;
    public static final int useLogo = 0x7f0d0016;
    public static final int withText = 0x7f0d0020;
    /**
     * The closing entries continue the unordered pattern: bhideButtonBar 0x006f, bSave 0x0075,
     * horizontalScrollView 0x0073, gallery_scroller 0x0071 and image_frame 0x00be.
     */
    public static final int bhideButtonBar = 0x7f0d006f;
    public static final int wrap_content = 0x7f0d000c;
    public static final int bSave = 0x7f0d0075;
    public static final int horizontalScrollView = 0x7f0d0073;
    public static final int gallery_scroller = 0x7f0d0071;
    public static final int image_frame = 0x7f0d00be;
}
