/*
 * Holds integer identifiers for text resources as compile-time constants; the text itself is not
 * stored here. Every value begins 0x7f09, and only the low 16 bits set entries apart. The
 * constants are not in numeric order, and groups of related names are sometimes split up, so look
 * up a value by its name, never by its position. Any code that reads these constants has the value
 * copied in at compile time and must be recompiled after an edit here. Some names repeat ones in
 * IdRes but carry different values, because they name a text rather than an item.
 */
package com.ixranix.imageeffect;

public final class StringRes {
    /**
     * The abc_ strings declared here begin at 0x7f090006, one above app_name (0x0005). The crop__
     * strings at the end of the class hold the lowest values, 0x0000 to 0x0004.
     */
    public static final int abc_action_mode_done = 0x7f090006;
    public static final int abc_action_bar_home_description = 0x7f090007;
    public static final int abc_action_bar_up_description = 0x7f090008;
    public static final int abc_action_menu_overflow_description = 0x7f090009;
    public static final int abc_toolbar_collapse_description = 0x7f09000a;
    /**
     * app_name (0x7f090005) falls between the last crop__ value (0x0004) and abc_action_mode_done
     * (0x0006).
     */
    public static final int app_name = 0x7f090005;
    public static final int accept = 0x7f090019;
    public static final int decline = 0x7f09001a;
    public static final int store_picture_title = 0x7f090017;
    public static final int store_picture_message = 0x7f090018;
    public static final int create_calendar_title = 0x7f09001b;
    public static final int create_calendar_message = 0x7f09001c;
    /**
     * ok (0x7f09003d) lies just after the common_ block, whose highest value is 0x003b, and
     * wallet_buy_button_place_holder (0x003c).
     */
    public static final int ok = 0x7f09003d;
    public static final int wallet_buy_button_place_holder = 0x7f09003c;
    public static final int adMobBanner = 0x7f09003e;
    public static final int adMobInterstitial = 0x7f09003f;
    public static final int title_activity_settings = 0x7f090040;
    public static final int pref_header_general = 0x7f090041;
    public static final int pref_titulo_notificaciones = 0x7f090042;
    public static final int pref_descripcion_notificaciones = 0x7f090043;
    public static final int pref_titulo_web_page = 0x7f090044;
    public static final int pref_descripcion_web_page = 0x7f090045;
    public static final int tWallpaperNo = 0x7f090049;
    public static final int tEnviaImagenNo = 0x7f09004a;
    public static final int tGuardar = 0x7f09004b;
    public static final int tWallpaperT = 0x7f09004c;
    public static final int tWallpaperD = 0x7f09004d;
    public static final int tEnviaImagenD1 = 0x7f09004e;
    public static final int tEnviaImagenD2 = 0x7f09004f;
    /**
     * These values are interleaved: tRecomendarT is 0x0066, tEnviarCorreo 0x0067, tRecomendarD1
     * 0x0068 and tRecomendarD2 0x0069. A range test over the tRecomendar names alone would
     * therefore also catch tEnviarCorreo.
     */
    public static final int tRecomendarT = 0x7f090066;
    public static final int tRecomendarD1 = 0x7f090068;
    public static final int tRecomendarD2 = 0x7f090069;
    public static final int tEnviarCorreo = 0x7f090067;
    public static final int tApp = 0x7f09006b;
    public static final int tLinks = 0x7f09006a;
    public static final int iImage = 0x7f090046;
    public static final int iSend = 0x7f090047;
    public static final int iWallpaper = 0x7f090048;
    public static final int tEnviaImagenT = 0x7f090054;
    public static final int eCamara = 0x7f090055;
    public static final int eCamara2 = 0x7f090056;
    public static final int eExtCamara = 0x7f090057;
    public static final int eErrorFichero = 0x7f090050;
    public static final int eWallpaper = 0x7f090051;
    public static final int eMemoria = 0x7f090052;
    public static final int tRoute = 0x7f090053;
    public static final int eHelpVersion = 0x7f09005c;
    public static final int bNext = 0x7f09005b;
    /**
     * These are the text identifiers matching the menu_ items in IdRes. For example, menu_salir is
     * 0x7f090060 here and 0x7f0d00c4 there, and the two values do not convert into each other.
     */
    public static final int menu_recomendar = 0x7f09005d;
    public static final int menu_votar = 0x7f09005e;
    public static final int menu_masapp = 0x7f09005f;
    public static final int menu_salir = 0x7f090060;
    public static final int menu_settings = 0x7f090061;
    public static final int menu_ayuda = 0x7f090062;
    public static final int menu_ayuda_detallada = 0x7f090063;
    public static final int eErrorMarket = 0x7f090065;
    public static final int eErrorCorreo = 0x7f090064;
    public static final int bCancel = 0x7f090076;
    public static final int promotedappintro = 0x7f090058;
    public static final int promotedappcancel = 0x7f09005a;
    public static final int promotedapptry = 0x7f090059;
    /**
     * promotedapppackage1 to promotedapppackage8 are consecutive, 0x7f09006c to 0x7f090073, so
     * number n equals 0x7f09006b + n. They run in step with iPromotedApp1 to iPromotedApp8 in
     * IdRes, whose base is 0x7f0d00b3, but the two series share their numbering and not their
     * values.
     */
    public static final int promotedapppackage1 = 0x7f09006c;
    public static final int promotedapppackage2 = 0x7f09006d;
    public static final int promotedapppackage3 = 0x7f09006e;
    public static final int promotedapppackage4 = 0x7f09006f;
    public static final int promotedapppackage5 = 0x7f090070;
    public static final int promotedapppackage6 = 0x7f090071;
    public static final int promotedapppackage7 = 0x7f090072;
    public static final int promotedapppackage8 = 0x7f090073;
    /**
     * tVote1 (0x0074) and tVote2 (0x0075) sit straight after the promotedapppackage run, and
     * bCancel (0x0076) follows them.
     */
    public static final int tVote1 = 0x7f090074;
    public static final int tVote2 = 0x7f090075;
    public static final int iSaveEffect = 0x7f090077;
    public static final int iHideEffect = 0x7f090078;
    public static final int tDeleteImageT = 0x7f090079;
    public static final int tDeleteImageD = 0x7f09007a;
    /**
     * These three run downward as declared: iDelete is 0x007d, eNonDeletedFile 0x007c and
     * eDeletedFile 0x007b.
     */
    public static final int iDelete = 0x7f09007d;
    public static final int eNonDeletedFile = 0x7f09007c;
    public static final int eDeletedFile = 0x7f09007b;
    public static final int descr_image = 0x7f09007e;
    /**
     * The crop__ strings take the lowest values in this class, 0x7f090000 to 0x7f090004, five
     * values in a row.
     */
    public static final int crop__saving = 0x7f090000;
    public static final int crop__wait = 0x7f090001;
    public static final int crop__pick_error = 0x7f090002;
    public static final int crop__done = 0x7f090003;
    public static final int crop__cancel = 0x7f090004;
    /**
     * The abc_ search and chooser strings fill 0x7f09000b to 0x7f090016 in scrambled source order;
     * for example, abc_searchview_description_voice (0x0012) comes before
     * abc_searchview_description_query (0x000f).
     */
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f09000c;
    public static final int abc_action_bar_home_description_format = 0x7f09000b;
    public static final int abc_search_hint = 0x7f09000e;
    public static final int abc_searchview_description_search = 0x7f09000d;
    public static final int abc_searchview_description_voice = 0x7f090012;
    public static final int abc_activitychooserview_choose_application = 0x7f090013;
    public static final int abc_searchview_description_query = 0x7f09000f;
    public static final int abc_searchview_description_clear = 0x7f090010;
    public static final int abc_searchview_description_submit = 0x7f090011;
    public static final int abc_shareactionprovider_share_with_application = 0x7f090015;
    public static final int abc_activity_chooser_view_see_all = 0x7f090014;
    public static final int abc_shareactionprovider_share_with = 0x7f090016;
    /**
     * The common_ strings, with commono_ spelled exactly as declared, fill 0x7f09001d to
     * 0x7f09003b out of source order. For example, the unsupported_ entries at 0x0033 and 0x0034
     * are declared after the sign_in_failed_ entries at 0x003a and 0x003b.
     */
    public static final int common_google_play_services_notification_ticker = 0x7f09001d;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f09001e;
    public static final int common_android_wear_notification_needs_update_text = 0x7f090020;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f09001f;
    public static final int common_google_play_services_needs_enabling_title = 0x7f090021;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f090022;
    public static final int common_google_play_services_install_title = 0x7f090023;
    public static final int common_google_play_services_install_text_phone = 0x7f090024;
    public static final int common_google_play_services_install_text_tablet = 0x7f090025;
    public static final int common_google_play_services_install_button = 0x7f090026;
    public static final int common_google_play_services_enable_title = 0x7f090027;
    public static final int common_google_play_services_enable_text = 0x7f090028;
    public static final int common_google_play_services_enable_button = 0x7f090029;
    public static final int common_google_play_services_update_title = 0x7f09002a;
    public static final int common_google_play_services_update_text = 0x7f09002c;
    public static final int common_android_wear_update_text = 0x7f09002d;
    public static final int common_android_wear_update_title = 0x7f09002b;
    public static final int common_google_play_services_network_error_title = 0x7f09002e;
    public static final int common_google_play_services_network_error_text = 0x7f09002f;
    public static final int common_google_play_services_invalid_account_title = 0x7f090030;
    public static final int common_google_play_services_invalid_account_text = 0x7f090031;
    public static final int common_signin_button_text = 0x7f090036;
    public static final int common_signin_button_text_long = 0x7f090037;
    public static final int common_open_on_phone = 0x7f090038;
    public static final int commono_google_play_services_api_unavailable_text = 0x7f090039;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f09003a;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f09003b;
    public static final int common_google_play_services_unsupported_title = 0x7f090033;
    public static final int common_google_play_services_unsupported_text = 0x7f090034;
    public static final int common_google_play_services_update_button = 0x7f090035;
    public static final int common_google_play_services_unknown_issue = 0x7f090032;
}
