/*
 * Maps string resource names to int identifiers as public static final int constants, and holds
 * nothing else. The names are sorted in character-code order, so capitalised tails such as
 * tWallpaperT come before title_activity_settings, but the values do not follow that order.
 * Neighbouring lines can therefore be far apart in value, and the listing cannot be searched by
 * value. Checked entry by entry, the 129 constants fill every value from 2131296256 to 2131296384
 * exactly once, with no gaps and no repeats.
 */
package com.ixranix.gallery;

public final class StringIds {
    /**
     * The first entries show the mismatch between listing order and value order: this one is
     * 2131296263, the next two are 2131296267 and 2131296268, and abc_action_bar_up_description
     * below them is 2131296264.
     */
    public static final int abc_action_bar_home_description = 2131296263;
    public static final int abc_action_bar_home_description_format = 2131296267;
    public static final int abc_action_bar_home_subtitle_description_format = 2131296268;
    public static final int abc_action_bar_up_description = 2131296264;
    public static final int abc_action_menu_overflow_description = 2131296265;
    /**
     * abc_action_mode_done holds the lowest abc_ value, 2131296262; the 17 abc_ entries take every
     * value from 2131296262 through 2131296278.
     */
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
    /**
     * accept and decline hold the adjacent values 2131296281 and 2131296282, right after the
     * store_picture pair near the end of the listing.
     */
    public static final int accept = 2131296281;
    public static final int adMobBanner = 2131296318;
    public static final int adMobInterstitial = 2131296319;
    /**
     * app_name holds 2131296261, directly after the five crop__ values and just before the abc_
     * block.
     */
    public static final int app_name = 2131296261;
    public static final int bCancel = 2131296374;
    public static final int bNext = 2131296347;
    /**
     * The 31 entries starting with common or commono together take 2131296285 through 2131296315,
     * one value each. wallet_buy_button_place_holder, listed last in the class, holds the next
     * value, 2131296316.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131296288;
    public static final int common_android_wear_update_text = 2131296301;
    public static final int common_android_wear_update_title = 2131296299;
    public static final int common_google_play_services_enable_button = 2131296297;
    public static final int common_google_play_services_enable_text = 2131296296;
    public static final int common_google_play_services_enable_title = 2131296295;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131296290;
    public static final int common_google_play_services_install_button = 2131296294;
    public static final int common_google_play_services_install_text_phone = 2131296292;
    public static final int common_google_play_services_install_text_tablet = 2131296293;
    public static final int common_google_play_services_install_title = 2131296291;
    public static final int common_google_play_services_invalid_account_text = 2131296305;
    public static final int common_google_play_services_invalid_account_title = 2131296304;
    public static final int common_google_play_services_needs_enabling_title = 2131296289;
    public static final int common_google_play_services_network_error_text = 2131296303;
    public static final int common_google_play_services_network_error_title = 2131296302;
    public static final int common_google_play_services_notification_needs_installation_title = 2131296286;
    public static final int common_google_play_services_notification_needs_update_title = 2131296287;
    public static final int common_google_play_services_notification_ticker = 2131296285;
    public static final int common_google_play_services_sign_in_failed_text = 2131296315;
    public static final int common_google_play_services_sign_in_failed_title = 2131296314;
    public static final int common_google_play_services_unknown_issue = 2131296306;
    public static final int common_google_play_services_unsupported_text = 2131296308;
    public static final int common_google_play_services_unsupported_title = 2131296307;
    public static final int common_google_play_services_update_button = 2131296309;
    public static final int common_google_play_services_update_text = 2131296300;
    public static final int common_google_play_services_update_title = 2131296298;
    public static final int common_open_on_phone = 2131296312;
    public static final int common_signin_button_text = 2131296310;
    public static final int common_signin_button_text_long = 2131296311;
    public static final int commono_google_play_services_api_unavailable_text = 2131296313;
    public static final int create_calendar_message = 2131296284;
    public static final int create_calendar_title = 2131296283;
    /**
     * The five crop__ entries hold the lowest values in the class, 2131296256 to 2131296260. By
     * value their order is saving, wait, pick_error, done, cancel, not the alphabetical order
     * shown here.
     */
    public static final int crop__cancel = 2131296260;
    public static final int crop__done = 2131296259;
    public static final int crop__pick_error = 2131296258;
    public static final int crop__saving = 2131296256;
    public static final int crop__wait = 2131296257;
    public static final int decline = 2131296282;
    public static final int descr_image = 2131296382;
    public static final int eCamara = 2131296341;
    public static final int eCamara2 = 2131296342;
    public static final int eDeletedFile = 2131296379;
    public static final int eErrorCorreo = 2131296356;
    public static final int eErrorFichero = 2131296336;
    public static final int eErrorMarket = 2131296357;
    public static final int eExtCamara = 2131296343;
    public static final int eHelpVersion = 2131296348;
    public static final int eMemoria = 2131296338;
    public static final int eNonDeletedFile = 2131296380;
    public static final int eWallpaper = 2131296337;
    public static final int iDelete = 2131296381;
    public static final int iHideEffect = 2131296376;
    /**
     * iHideGallery holds 2131296384, the highest value in the class, although it sits in the
     * middle of the listing.
     */
    public static final int iHideGallery = 2131296384;
    public static final int iImage = 2131296326;
    public static final int iImageEffectGallery = 2131296383;
    public static final int iSaveEffect = 2131296375;
    public static final int iSend = 2131296327;
    public static final int iWallpaper = 2131296328;
    /**
     * The menu_ entries occupy 2131296349 to 2131296355. By value they run recomendar, votar,
     * masapp, salir, settings, ayuda, ayuda_detallada, so menu_ayuda is listed first but comes
     * sixth by value.
     */
    public static final int menu_ayuda = 2131296354;
    public static final int menu_ayuda_detallada = 2131296355;
    public static final int menu_masapp = 2131296351;
    public static final int menu_recomendar = 2131296349;
    public static final int menu_salir = 2131296352;
    public static final int menu_settings = 2131296353;
    public static final int menu_votar = 2131296350;
    public static final int ok = 2131296317;
    /**
     * The pref_ entries take 2131296321 to 2131296325: the header comes first, then titulo and
     * descripcion pairs for notificaciones (322, 323) and web_page (324, 325).
     */
    public static final int pref_descripcion_notificaciones = 2131296323;
    public static final int pref_descripcion_web_page = 2131296325;
    public static final int pref_header_general = 2131296321;
    public static final int pref_titulo_notificaciones = 2131296322;
    public static final int pref_titulo_web_page = 2131296324;
    public static final int promotedappcancel = 2131296346;
    public static final int promotedappintro = 2131296344;
    /**
     * Here the values do follow the names: promotedapppackageN equals 2131296363 plus N for N from
     * 1 to 8. For example, promotedapppackage5 is 2131296368, and the block ends at 2131296371.
     */
    public static final int promotedapppackage1 = 2131296364;
    public static final int promotedapppackage2 = 2131296365;
    public static final int promotedapppackage3 = 2131296366;
    public static final int promotedapppackage4 = 2131296367;
    public static final int promotedapppackage5 = 2131296368;
    public static final int promotedapppackage6 = 2131296369;
    public static final int promotedapppackage7 = 2131296370;
    public static final int promotedapppackage8 = 2131296371;
    public static final int promotedapptry = 2131296345;
    public static final int store_picture_message = 2131296280;
    public static final int store_picture_title = 2131296279;
    public static final int tApp = 2131296363;
    public static final int tDeleteImageD = 2131296378;
    public static final int tDeleteImageT = 2131296377;
    public static final int tEnviaImagenD1 = 2131296334;
    public static final int tEnviaImagenD2 = 2131296335;
    public static final int tEnviaImagenNo = 2131296330;
    public static final int tEnviaImagenT = 2131296340;
    public static final int tEnviarCorreo = 2131296359;
    public static final int tGuardar = 2131296331;
    public static final int tLinks = 2131296362;
    public static final int tRecomendarD1 = 2131296360;
    public static final int tRecomendarD2 = 2131296361;
    public static final int tRecomendarT = 2131296358;
    public static final int tRoute = 2131296339;
    public static final int tVote1 = 2131296372;
    public static final int tVote2 = 2131296373;
    public static final int tWallpaperD = 2131296333;
    public static final int tWallpaperNo = 2131296329;
    public static final int tWallpaperT = 2131296332;
    public static final int title_activity_settings = 2131296320;
    public static final int wallet_buy_button_place_holder = 2131296316;
}
