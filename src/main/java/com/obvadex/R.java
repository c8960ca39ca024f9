package com.obvadex;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int dn_sdk_transparent;

        public static final int mintegral_white = 2131034346;

        static {
            dn_sdk_transparent = 2131034265;
        }
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int obvadex_sdk_arrow;

        public static final int dn_ad_close_iv;

        public static final int dn_ad_confirm_bg;

        public static final int dn_ad_infotemp_tv_bg;

        public static final int dn_ad_instertial_close_iv;

        public static final int dn_ad_notaication_button_bg;

        public static final int dn_ad_notification_btn_bg;

        public static final int dn_ad_progress_bg;

        public static final int dn_ad_progressbar;

        public static final int dn_ad_splash_skip_bg;

        public static final int dn_banner_close;

        public static final int dn_default_bg;

        public static final int dn_default_icon;

        public static final int dn_feed_video_play;

        public static final int dn_ka_ad_logo;

        public static final int dn_new_play_video;

        public static final int dn_normalscreen_loading;

        public static final int dn_rewardvideo_banner_bg;

        public static final int dn_rewardvideo_banner_download_bg;

        public static final int dn_rewardvideo_close_bg;

        public static final int dn_rewardvideo_countdown_bg;

        public static final int dn_rewardvideo_novoice_iv;

        public static final int dn_rewardvideo_voice_bg;

        public static final int dn_rewardvideo_voice_iv;

        public static final int dn_seekbar_bg;

        public static final int dn_seekbar_progress;

        public static final int dn_seekbar_progress_drawable;

        public static final int dn_seekbar_second;

        public static final int dn_video_default_bg;

        public static final int dn_video_progress_thumb;

        public static final int dn_webview_back_iv;

        public static final int dn_zk_ad_logo;

        public static final int mintegral_logo_green = 2131165521;

        static {
            obvadex_sdk_arrow = 2131165353;
            dn_ad_close_iv = 2131165322;
            dn_ad_confirm_bg = 2131165323;
            dn_ad_infotemp_tv_bg = 2131165324;
            dn_ad_instertial_close_iv = 2131165325;
            dn_ad_notaication_button_bg = 2131165326;
            dn_ad_notification_btn_bg = 2131165327;
            dn_ad_progress_bg = 2131165328;
            dn_ad_progressbar = 2131165329;
            dn_ad_splash_skip_bg = 2131165330;
            dn_banner_close = 2131165331;
            dn_default_bg = 2131165332;
            dn_default_icon = 2131165333;
            dn_feed_video_play = 2131165334;
            dn_ka_ad_logo = 2131165335;
            dn_new_play_video = 2131165336;
            dn_normalscreen_loading = 2131165337;
            dn_rewardvideo_banner_bg = 2131165338;
            dn_rewardvideo_banner_download_bg = 2131165339;
            dn_rewardvideo_close_bg = 2131165340;
            dn_rewardvideo_countdown_bg = 2131165341;
            dn_rewardvideo_novoice_iv = 2131165342;
            dn_rewardvideo_voice_bg = 2131165343;
            dn_rewardvideo_voice_iv = 2131165344;
            dn_seekbar_bg = 2131165345;
            dn_seekbar_progress = 2131165346;
            dn_seekbar_progress_drawable = 2131165347;
            dn_seekbar_second = 2131165348;
            dn_video_default_bg = 2131165349;
            dn_video_progress_thumb = 2131165350;
            dn_webview_back_iv = 2131165351;
            dn_zk_ad_logo = 2131165352;
        }
    }

    public static final class id {
        private id() {
        }

        public static final int ad_arrow_imgview;

        public static final int ad_desc_tv;

        public static final int ad_item_btn;

        public static final int ad_splash_skipbar;

        public static final int ad_splash_viewgroup;

        public static final int obvadex_ad_root_layout;

        public static final int dnCloseLogIv = 2131230952;

        public static final int dnLogTv = 2131230953;

        public static final int dn_dialog_iv;

        public static final int dn_download_cancel_btn;

        public static final int dn_download_pause_btn;

        public static final int dn_download_pause_ll;

        public static final int dn_feed_play_control;

        public static final int dn_feed_play_seekBar;

        public static final int dn_feed_textureview;

        public static final int dn_feed_video_controller;

        public static final int dn_feed_video_loading;

        public static final int dn_feed_video_play_iv;

        public static final int dn_loading_fl;

        public static final int dn_loading_iv;

        public static final int dn_notification_progress;

        public static final int dn_temp_adlogo_iv;

        public static final int dn_temp_big_adlogo_iv;

        public static final int dn_temp_big_close_iv;

        public static final int dn_temp_big_fl;

        public static final int dn_temp_big_iv;

        public static final int dn_temp_big_rl;

        public static final int dn_temp_big_rltv;

        public static final int dn_temp_big_tv;

        public static final int dn_temp_group_adlogo_iv;

        public static final int dn_temp_group_centeriv;

        public static final int dn_temp_group_close_iv;

        public static final int dn_temp_group_firstiv;

        public static final int dn_temp_group_lastiv;

        public static final int dn_temp_group_ll;

        public static final int dn_temp_group_tv;

        public static final int dn_temp_smal_close_iv;

        public static final int dn_temp_small_des_tv;

        public static final int dn_temp_small_fl;

        public static final int dn_temp_small_iv;

        public static final int dn_temp_small_ll;

        public static final int dn_temp_small_rl;

        public static final int dn_tv_file_name;

        public static final int dn_tv_percentage;

        public static final int dn_tv_title;

        public static final int obvadex_ad_dialog_rl = 2131230991;

        public static final int download_file_ll;

        public static final int rl_ad_title;

        public static final int scrollview = 2131231485;

        public static final int tv_ad_no;

        public static final int tv_ad_sure;

        public static final int tv_ad_title;

        public static final int zk_ad_banner_bg_iv;

        public static final int zk_ad_banner_close_iv;

        public static final int zk_ad_banner_logo_iv;

        public static final int zk_interstitial_adbg_iv;

        public static final int zk_interstitial_close_iv;

        public static final int zk_interstitial_logo_iv;

        public static final int zk_rewardvide_openvoice_iv;

        public static final int zk_rewardvide_openvoice_ll;

        public static final int zk_rewardvideo_banner_destv;

        public static final int zk_rewardvideo_banner_rl;

        public static final int zk_rewardvideo_bannerdes_tv;

        public static final int zk_rewardvideo_bannericon_iv;

        public static final int zk_rewardvideo_bannertitle_tv;

        public static final int zk_rewardvideo_bg_iv;

        public static final int zk_rewardvideo_close_ll;

        public static final int zk_rewardvideo_countdown_tv;

        public static final int zk_rewardvideo_textureview;

        public static final int zk_zk_ad_logo_iv;

        public static final int zz_myself_polllevel_ll;

        static {
            ad_arrow_imgview = 2131230798;
            ad_desc_tv = 2131230800;
            ad_item_btn = 2131230801;
            ad_splash_skipbar = 2131230804;
            ad_splash_viewgroup = 2131230805;
            dn_dialog_iv = 2131230954;
            dn_download_cancel_btn = 2131230955;
            dn_download_pause_btn = 2131230956;
            dn_download_pause_ll = 2131230957;
            dn_feed_play_control = 2131230958;
            dn_feed_play_seekBar = 2131230959;
            dn_feed_textureview = 2131230960;
            dn_feed_video_controller = 2131230961;
            dn_feed_video_loading = 2131230962;
            dn_feed_video_play_iv = 2131230963;
            dn_loading_fl = 2131230964;
            dn_loading_iv = 2131230965;
            dn_notification_progress = 2131230966;
            dn_temp_adlogo_iv = 2131230967;
            dn_temp_big_adlogo_iv = 2131230968;
            dn_temp_big_close_iv = 2131230969;
            dn_temp_big_fl = 2131230970;
            dn_temp_big_iv = 2131230971;
            dn_temp_big_rl = 2131230972;
            dn_temp_big_rltv = 2131230973;
            dn_temp_big_tv = 2131230974;
            dn_temp_group_adlogo_iv = 2131230975;
            dn_temp_group_centeriv = 2131230976;
            dn_temp_group_close_iv = 2131230977;
            dn_temp_group_firstiv = 2131230978;
            dn_temp_group_lastiv = 2131230979;
            dn_temp_group_ll = 2131230980;
            dn_temp_group_tv = 2131230981;
            dn_temp_smal_close_iv = 2131230982;
            dn_temp_small_des_tv = 2131230983;
            dn_temp_small_fl = 2131230984;
            dn_temp_small_iv = 2131230985;
            dn_temp_small_ll = 2131230986;
            dn_temp_small_rl = 2131230987;
            dn_tv_file_name = 2131230988;
            dn_tv_percentage = 2131230989;
            dn_tv_title = 2131230990;
            obvadex_ad_root_layout = 2131230992;
            download_file_ll = 2131230995;
            rl_ad_title = 2131231459;
            tv_ad_no = 2131231850;
            tv_ad_sure = 2131231851;
            tv_ad_title = 2131231852;
            zk_ad_banner_bg_iv = 2131231934;
            zk_ad_banner_close_iv = 2131231935;
            zk_ad_banner_logo_iv = 2131231936;
            zk_interstitial_adbg_iv = 2131231937;
            zk_interstitial_close_iv = 2131231938;
            zk_interstitial_logo_iv = 2131231939;
            zk_rewardvide_openvoice_iv = 2131231940;
            zk_rewardvide_openvoice_ll = 2131231941;
            zk_rewardvideo_banner_destv = 2131231942;
            zk_rewardvideo_banner_rl = 2131231943;
            zk_rewardvideo_bannerdes_tv = 2131231944;
            zk_rewardvideo_bannericon_iv = 2131231945;
            zk_rewardvideo_bannertitle_tv = 2131231946;
            zk_rewardvideo_bg_iv = 2131231947;
            zk_rewardvideo_close_ll = 2131231948;
            zk_rewardvideo_countdown_tv = 2131231949;
            zk_rewardvideo_textureview = 2131231950;
            zk_zk_ad_logo_iv = 2131231951;
            zz_myself_polllevel_ll = 2131231952;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int dn_ad_banner;

        public static final int dn_ad_big_infotemplate;

        public static final int dn_ad_group_infotemplate;

        public static final int dn_ad_reward_video;

        public static final int dn_ad_rewardvideo_loading_dialog;

        public static final int dn_ad_small_infotemplate;

        public static final int dn_confirm_dialog;

        public static final int dn_feed_video;

        public static final int dn_feed_video_controller;

        public static final int dn_float_menu = 2131427421;

        public static final int dn_interstital_ad_dg;

        public static final int dn_layout_remoteviews_download;

        public static final int obvadex_ad_dialog = 2131427424;

        public static final int obvadex_sdk_opt_container;

        public static final int obvadex_sdk_opt_splash;

        static {
            dn_ad_banner = 2131427412;
            dn_ad_big_infotemplate = 2131427413;
            dn_ad_group_infotemplate = 2131427414;
            dn_ad_reward_video = 2131427415;
            dn_ad_rewardvideo_loading_dialog = 2131427416;
            dn_ad_small_infotemplate = 2131427417;
            dn_confirm_dialog = 2131427418;
            dn_feed_video = 2131427419;
            dn_feed_video_controller = 2131427420;
            dn_interstital_ad_dg = 2131427422;
            dn_layout_remoteviews_download = 2131427423;
            obvadex_sdk_opt_container = 2131427425;
            obvadex_sdk_opt_splash = 2131427426;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int sig_ad = 2131689668;
        public static final int sig_back = 2131689669;
        public static final int sig_close = 2131689670;
        public static final int sig_close_ad_cancel = 2131689671;
        public static final int sig_close_ad_message = 2131689672;
        public static final int sig_close_ad_ok = 2131689673;
        public static final int sig_close_ad_title = 2131689674;
        public static final int sig_close_args = 2131689675;
        public static final int sig_skip_ad_args = 2131689676;
        public static final int sig_skip_args_2 = 2131689678;

        public static final int appname2 = 2131689501;

        public static final int dn_donwload_dialog_cancel = 2131689540;

        public static final int dn_donwload_dialog_sure = 2131689541;

        public static final int dn_donwload_dialog_title = 2131689542;

        public static final int dn_notification_cancel = 2131689543;

        public static final int dn_notification_content = 2131689544;

        public static final int dn_notification_pause = 2131689545;

        public static final int dn_notification_title = 2131689546;

        public static final int dn_rewardvideo_banner_btn = 2131689547;

        public static final int dn_rewardvideo_banner_des = 2131689548;

        public static final int dn_rewardvideo_banner_title = 2131689549;

        public static final int dn_tempplate_des = 2131689550;

        public static final int sig_skip_args_1 = 2131689677;
    }

    public static final class style {
        private style() {
        }

        public static final int obvadex_ad_dialog = 2131755741;
        public static final int dnAdRewardAnimDialogStyle;

        public static final int dnInterstitalDialog;

        public static final int dnRewardVideoNoAnimation;

        public static final int dnRewardVideoTheme;

        public static final int ObvaDexFullscreenStyle = 2131755250;

        public static final int ObvaDexNOAnimationStyle = 2131755251;

        public static final int ObvaDexNoTitleStyle = 2131755252;

        static {
            dnAdRewardAnimDialogStyle = 2131755737;
            dnInterstitalDialog = 2131755738;
            dnRewardVideoNoAnimation = 2131755739;
            dnRewardVideoTheme = 2131755740;
        }
    }
}
