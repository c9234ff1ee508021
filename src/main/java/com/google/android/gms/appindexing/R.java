package com.google.android.gms.appindexing;

public final class R
{

    public static final class attr
    {

        public static final int circleCrop = 0x7f0100a5;
        public static final int imageAspectRatio = 0x7f0100a4;
        public static final int imageAspectRatioAdjust = 0x7f0100a3;
    }

    public static final class color
    {

        public static final int common_action_bar_splitter = 0x7f0e002f;
        public static final int common_signin_btn_dark_text_default = 0x7f0e0036;
        public static final int common_signin_btn_dark_text_disabled = 0x7f0e0037;
        public static final int common_signin_btn_dark_text_focused = 0x7f0e0038;
        public static final int common_signin_btn_dark_text_pressed = 0x7f0e0039;
        public static final int common_signin_btn_default_background = 0x7f0e003a;
        public static final int common_signin_btn_light_text_default = 0x7f0e003b;
        public static final int common_signin_btn_light_text_disabled = 0x7f0e003c;
        public static final int common_signin_btn_light_text_focused = 0x7f0e003d;
        public static final int common_signin_btn_light_text_pressed = 0x7f0e003e;
        public static final int common_signin_btn_text_dark = 0x7f0e00da;
        public static final int common_signin_btn_text_light = 0x7f0e00db;
    }

    public static final class drawable
    {

        public static final int common_full_open_on_phone = 0x7f02009e;
        public static final int common_ic_googleplayservices = 0x7f02009f;
    }

    public static final class id
    {

        public static final int adjust_height = 0x7f0f0046;
        public static final int adjust_width = 0x7f0f0047;
        public static final int normal = 0x7f0f0026;
        public static final int none = 0x7f0f0023;
        public static final int wrap_content = 0x7f0f0055;
    }

    public static final class integer
    {

        public static final int google_play_services_version = 0x7f0c0005;
    }

    public static final class string
    {

        public static final int auth_google_play_services_client_facebook_display_name = 0x7f080046;
        public static final int auth_google_play_services_client_google_display_name = 0x7f080047;
        public static final int common_android_wear_notification_needs_update_text = 0x7f08000d;
        public static final int common_android_wear_update_text = 0x7f08000e;
        public static final int common_android_wear_update_title = 0x7f08000f;
        public static final int common_google_play_services_api_unavailable_text = 0x7f080010;
        public static final int common_google_play_services_enable_button = 0x7f080011;
        public static final int common_google_play_services_enable_text = 0x7f080012;
        public static final int common_google_play_services_enable_title = 0x7f080013;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f080014;
        public static final int common_google_play_services_install_button = 0x7f080015;
        public static final int common_google_play_services_install_text_phone = 0x7f080016;
        public static final int common_google_play_services_install_text_tablet = 0x7f080017;
        public static final int common_google_play_services_install_title = 0x7f080018;
        public static final int common_google_play_services_invalid_account_text = 0x7f080019;
        public static final int common_google_play_services_invalid_account_title = 0x7f08001a;
        public static final int common_google_play_services_needs_enabling_title = 0x7f08001b;
        public static final int common_google_play_services_network_error_text = 0x7f08001c;
        public static final int common_google_play_services_network_error_title = 0x7f08001d;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f08001e;
        public static final int common_google_play_services_notification_ticker = 0x7f08001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f080020;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f080021;
        public static final int common_google_play_services_unknown_issue = 0x7f080022;
        public static final int common_google_play_services_unsupported_text = 0x7f080023;
        public static final int common_google_play_services_unsupported_title = 0x7f080024;
        public static final int common_google_play_services_update_button = 0x7f080025;
        public static final int common_google_play_services_update_text = 0x7f080026;
        public static final int common_google_play_services_update_title = 0x7f080027;
        public static final int common_google_play_services_updating_text = 0x7f080028;
        public static final int common_google_play_services_updating_title = 0x7f080029;
        public static final int common_open_on_phone = 0x7f08002a;
    }

    public static final class styleable
    {

        public static final int LoadingImageView[] = {
            0x7f0100a3, 0x7f0100a4, 0x7f0100a5
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }

}
