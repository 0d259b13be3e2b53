package com.cyreto.wordsearchplus;

public final class R {
    public static final class anim {
        public static final int rotate_anim=0x7f040000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int Black=0x7f06000d;
        public static final int brown=0x7f06000e;
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f060014;
        public static final int common_signin_btn_text_light=0x7f060015;
        public static final int darkMoreOpaqueBlack=0x7f06000b;
        public static final int darkOpaqueBlack=0x7f06000a;
        public static final int orange=0x7f060011;
        public static final int red=0x7f06000f;
        public static final int sky_blue=0x7f060010;
        public static final int text_color=0x7f060013;
        public static final int transparent=0x7f060012;
        public static final int white=0x7f06000c;
    }
    public static final class dimen {
        public static final int bottomNavHeightDimension=0x7f0a000a;
        public static final int bottomNavWidthDimension=0x7f0a0009;
        public static final int bottomStripDimension=0x7f0a0008;
        public static final int catDimension=0x7f0a0004;
        public static final int categoryTextSize=0x7f0a0007;
        public static final int gameCenterDimension=0x7f0a000b;
        public static final int imageDimension=0x7f0a0003;
        public static final int smallStripDimension=0x7f0a0006;
        public static final int stripDimension=0x7f0a0005;
        public static final int textSize=0x7f0a0000;
        public static final int textSizeLarge=0x7f0a0001;
        public static final int textSizeSmall=0x7f0a0002;
    }
    public static final class drawable {
        public static final int animal=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int bottom_strip=0x7f020004;
        public static final int button=0x7f020005;
        public static final int category_bg=0x7f020006;
        public static final int close=0x7f020007;
        public static final int common_signin_btn_icon_dark=0x7f020008;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020009;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000c;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000d;
        public static final int common_signin_btn_icon_focus_light=0x7f02000e;
        public static final int common_signin_btn_icon_light=0x7f02000f;
        public static final int common_signin_btn_icon_normal_dark=0x7f020010;
        public static final int common_signin_btn_icon_normal_light=0x7f020011;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020012;
        public static final int common_signin_btn_icon_pressed_light=0x7f020013;
        public static final int common_signin_btn_text_dark=0x7f020014;
        public static final int common_signin_btn_text_disabled_dark=0x7f020015;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020017;
        public static final int common_signin_btn_text_disabled_light=0x7f020018;
        public static final int common_signin_btn_text_focus_dark=0x7f020019;
        public static final int common_signin_btn_text_focus_light=0x7f02001a;
        public static final int common_signin_btn_text_light=0x7f02001b;
        public static final int common_signin_btn_text_normal_dark=0x7f02001c;
        public static final int common_signin_btn_text_normal_light=0x7f02001d;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001e;
        public static final int common_signin_btn_text_pressed_light=0x7f02001f;
        public static final int cross=0x7f020020;
        public static final int dictionary=0x7f020021;
        public static final int food=0x7f020022;
        public static final int game_center=0x7f020023;
        public static final int header=0x7f020024;
        public static final int ic_plusone_medium_off_client=0x7f020025;
        public static final int ic_plusone_small_off_client=0x7f020026;
        public static final int ic_plusone_standard_off_client=0x7f020027;
        public static final int ic_plusone_tall_off_client=0x7f020028;
        public static final int loading_bg=0x7f020029;
        public static final int login=0x7f02002a;
        public static final int login_button=0x7f02002b;
        public static final int login_down=0x7f02002c;
        public static final int logout=0x7f02002d;
        public static final int logout_button=0x7f02002e;
        public static final int logout_down=0x7f02002f;
        public static final int cyreto_game_icon=0x7f020030;
        public static final int post=0x7f020031;
        public static final int science=0x7f020032;
        public static final int splash_screen=0x7f020033;
        public static final int world=0x7f020034;
    }
    public static final class id {
        public static final int app_name_text=0x7f070019;
        public static final int button_sign_in=0x7f070016;
        public static final int button_sign_out=0x7f070014;
        public static final int category_desc=0x7f07000b;
        public static final int category_item_image=0x7f070009;
        public static final int category_text=0x7f07001d;
        public static final int category_title_name=0x7f07000a;
        public static final int game_center=0x7f07001a;
        public static final int hybrid=0x7f070004;
        public static final int left_nav=0x7f070007;
        public static final int linear_layout=0x7f07001c;
        public static final int load_site=0x7f070012;
        public static final int login=0x7f070010;
        public static final int message=0x7f070006;
        public static final int message_text=0x7f070017;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070001;
        public static final int post=0x7f070011;
        public static final int progres=0x7f07000d;
        public static final int right_nav=0x7f070008;
        public static final int satellite=0x7f070002;
        public static final int score_text=0x7f07000c;
        public static final int score_time_bg=0x7f07001b;
        public static final int select_category_title_bg=0x7f070018;
        public static final int sign_in_bar=0x7f070015;
        public static final int sign_out_bar=0x7f070013;
        public static final int terrain=0x7f070003;
        public static final int timer_text=0x7f07001e;
        public static final int title=0x7f070005;
        public static final int txt=0x7f07000f;
        public static final int user_pic=0x7f07000e;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int alert_dialog_view=0x7f030000;
        public static final int bottom_navigation=0x7f030001;
        public static final int category_item=0x7f030002;
        public static final int custom_progress_dialog=0x7f030003;
        public static final int fb_layout_category_select=0x7f030004;
        public static final int game_services=0x7f030005;
        public static final int notification_layout=0x7f030006;
        public static final int select_category_title=0x7f030007;
        public static final int timer_n_words=0x7f030008;
    }
    public static final class string {
        public static final int ANIMAL=0x7f08002d;
        public static final int BackPressText=0x7f08002f;
        public static final int DICTIONARY=0x7f080029;
        public static final int FOOD=0x7f08002c;
        public static final int SCIENCE=0x7f08002a;
        public static final int WORLD=0x7f08002b;
        public static final int achievement_memorypro_level1=0x7f080020;
        public static final int app_desc=0x7f080026;
        public static final int app_id=0x7f08001f;
        public static final int app_name=0x7f080023;
        public static final int auth_client_needs_enabling_title=0x7f080015;
        public static final int auth_client_needs_installation_title=0x7f080016;
        public static final int auth_client_needs_update_title=0x7f080017;
        public static final int auth_client_play_services_err_notification_msg=0x7f080018;
        public static final int auth_client_requested_by_msg=0x7f080019;
        public static final int auth_client_using_bad_version_title=0x7f080014;
        public static final int buttondaily=0x7f080028;
        public static final int buttonselectlanguage=0x7f080027;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int common_google_play_services_enable_text=0x7f080005;
        public static final int common_google_play_services_enable_title=0x7f080004;
        public static final int common_google_play_services_install_button=0x7f080003;
        public static final int common_google_play_services_install_text_phone=0x7f080001;
        public static final int common_google_play_services_install_text_tablet=0x7f080002;
        public static final int common_google_play_services_install_title=0x7f080000;
        public static final int common_google_play_services_invalid_account_text=0x7f08000c;
        public static final int common_google_play_services_invalid_account_title=0x7f08000b;
        public static final int common_google_play_services_network_error_text=0x7f08000a;
        public static final int common_google_play_services_network_error_title=0x7f080009;
        public static final int common_google_play_services_unknown_issue=0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f080010;
        public static final int common_google_play_services_unsupported_text=0x7f08000f;
        public static final int common_google_play_services_unsupported_title=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080011;
        public static final int common_google_play_services_update_text=0x7f080008;
        public static final int common_google_play_services_update_title=0x7f080007;
        public static final int common_signin_button_text=0x7f080012;
        public static final int common_signin_button_text_long=0x7f080013;
        public static final int congratulations=0x7f08003d;
        public static final int desc1=0x7f080024;
        public static final int desc2=0x7f080025;
        public static final int enjoystring=0x7f08003c;
        public static final int gamehelper_app_misconfigured=0x7f08001c;
        public static final int gamehelper_license_failed=0x7f08001d;
        public static final int gamehelper_sign_in_failed=0x7f08001b;
        public static final int gamehelper_unknown_error=0x7f08001e;
        public static final int good_job=0x7f08003e;
        public static final int hello=0x7f080022;
        public static final int high_score=0x7f080030;
        public static final int leaderboard_game_score=0x7f080021;
        public static final int loading=0x7f080045;
        public static final int location_client_powered_by_google=0x7f08001a;
        public static final int main_menu=0x7f080040;
        public static final int notification_message1=0x7f080037;
        public static final int notification_message2=0x7f080038;
        public static final int notification_message3=0x7f080039;
        public static final int notification_message4=0x7f08003a;
        public static final int notification_message5=0x7f08003b;
        public static final int play_again=0x7f08003f;
        public static final int please_wait=0x7f080036;
        public static final int reviewMessage=0x7f080044;
        public static final int score=0x7f080043;
        public static final int select_category=0x7f08002e;
        public static final int sign_in_explanation=0x7f080033;
        public static final int sign_out=0x7f080035;
        public static final int signing_in=0x7f080031;
        public static final int signing_out=0x7f080032;
        public static final int time=0x7f080042;
        public static final int you_are_signed_in=0x7f080034;
        public static final int you_played=0x7f080041;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int Button=0x7f0b0009;
        public static final int MainDisplay=0x7f0b0008;
        public static final int MainLayout=0x7f0b0003;
        public static final int SignInOutBar=0x7f0b0004;
        public static final int SignInButton=0x7f0b0005;
        public static final int SignOutButton=0x7f0b0006;
        public static final int SignInOutBarBlurb=0x7f0b0007;
        public static final int Transparent=0x7f0b0002;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize=0x00000000;
        public static final int AdsAttrs_adSizes=0x00000001;
        public static final int AdsAttrs_adUnitId=0x00000002;
        public static final int MapAttrs_mapType=0x00000000;
        public static final int MapAttrs_cameraBearing=0x00000001;
        public static final int MapAttrs_cameraTargetLat=0x00000002;
        public static final int MapAttrs_cameraTargetLng=0x00000003;
        public static final int MapAttrs_cameraTilt=0x00000004;
        public static final int MapAttrs_cameraZoom=0x00000005;
        public static final int MapAttrs_uiCompass=0x00000006;
        public static final int MapAttrs_uiRotateGestures=0x00000007;
        public static final int MapAttrs_uiScrollGestures=0x00000008;
        public static final int MapAttrs_uiTiltGestures=0x00000009;
        public static final int MapAttrs_uiZoomControls=0x0000000a;
        public static final int MapAttrs_uiZoomGestures=0x0000000b;
        public static final int MapAttrs_useViewLifecycle=0x0000000c;
        public static final int MapAttrs_zOrderOnTop=0x0000000d;

        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
    }
    public static final class xml {
        public static final int ecommerce_tracker=0x7f050000;
        public static final int global_tracker=0x7f050001;
    }
}
