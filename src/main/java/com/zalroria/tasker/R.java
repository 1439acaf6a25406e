package com.zalroria.tasker;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int ic_launcher2_background = 2131099762;
        public static int ic_launcher_background = 2131099763;
        public static int ic_wear_background = 2131099764;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int baseline_http = 2131230899;
        public static int baseline_qr = 2131230900;
        public static int baseline_refresh = 2131230901;
        public static int baseline_settings = 2131230902;
        public static int baseline_today = 2131230903;
        public static int baseline_yesterday = 2131230905;
        public static int ic_launcher2_foreground = 2131230968;
        public static int ic_launcher_foreground = 2131230969;
        public static int ic_wear_foreground = 2131230984;
        public static int moon_0 = 2131231007;
        public static int moon_1 = 2131231008;
        public static int moon_10 = 2131231009;
        public static int moon_11 = 2131231010;
        public static int moon_12 = 2131231011;
        public static int moon_13 = 2131231012;
        public static int moon_14 = 2131231013;
        public static int moon_15 = 2131231014;
        public static int moon_16 = 2131231015;
        public static int moon_17 = 2131231016;
        public static int moon_18 = 2131231017;
        public static int moon_19 = 2131231018;
        public static int moon_2 = 2131231019;
        public static int moon_20 = 2131231020;
        public static int moon_21 = 2131231021;
        public static int moon_22 = 2131231022;
        public static int moon_23 = 2131231023;
        public static int moon_24 = 2131231024;
        public static int moon_25 = 2131231025;
        public static int moon_26 = 2131231026;
        public static int moon_27 = 2131231027;
        public static int moon_28 = 2131231028;
        public static int moon_29 = 2131231029;
        public static int moon_3 = 2131231030;
        public static int moon_4 = 2131231031;
        public static int moon_5 = 2131231032;
        public static int moon_6 = 2131231033;
        public static int moon_7 = 2131231034;
        public static int moon_8 = 2131231035;
        public static int moon_9 = 2131231036;
        public static int rounded_delete = 2131231089;
        public static int sharp_info = 2131231090;
        public static int sharp_task_alt = 2131231091;
        public static int sharp_tomorrow = 2131231092;
        public static int splash_background = 2131231093;
    }

    public static final class id {
        private id() {
        }

        public static int BoxInsetLayout = 2131361795;
        public static int button_1 = 2131361897;
        public static int button_2 = 2131361898;
        public static int button_3 = 2131361899;
        public static int button_4 = 2131361900;
        public static int button_done = 2131361901;
        public static int card_view = 2131361903;
        public static int image = 2131362033;
        public static int imageView = 2131362034;
        public static int image_qr = 2131362036;
        public static int layout_menu = 2131362048;
        public static int layout_title = 2131362049;
        public static int main_layout = 2131362062;
        public static int progress_bar = 2131362177;
        public static int recycle_view = 2131362184;
        public static int textView = 2131362281;
        public static int textView1 = 2131362282;
        public static int text_bank = 2131362289;
        public static int text_bank_value = 2131362290;
        public static int text_title = 2131362295;
        public static int text_value = 2131362296;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_bezel_select = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_settings = 2131558430;
        public static int activity_unlock = 2131558431;
        public static int activity_value_select = 2131558432;
        public static int activity_view = 2131558433;
        public static int activity_view_contacts = 2131558434;
        public static int item_wearmenu = 2131558489;
        public static int item_wearmenu_classic = 2131558490;
        public static int item_wearmenu_classic_square = 2131558491;
        public static int item_wearmenu_square = 2131558492;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755009;
        public static int ic_launcher2 = 2131755010;
        public static int ic_launcher2_round = 2131755011;
        public static int ic_launcher_round = 2131755012;
        public static int ic_wear = 2131755013;
        public static int ic_wear_round = 2131755014;
    }

    public static final class string {
        private string() {
        }

        public static int app_information = 2131951645;
        public static int app_name = 2131951646;
        public static int bank_value_more_than_2000vnd = 2131951649;
        public static int bezel_range = 2131951651;
        public static int contact_support = 2131951698;
        public static int contacts = 2131951700;
        public static int done = 2131951707;
        public static int download_data_from_phone = 2131951708;
        public static int gregorian_lunar = 2131951718;
        public static int import_default_demo_data = 2131951783;
        public static int import_demo = 2131951784;
        public static int load_data = 2131951800;
        public static int lunar_cal = 2131951802;
        public static int lunar_cal_1 = 2131951803;
        public static int open_settings = 2131951910;
        public static int rotate_range = 2131951919;
        public static int scan_from_phone_to_open_website = 2131951920;
        public static int set_bezel_rotate_range = 2131951928;
        public static int set_default_value = 2131951929;
        public static int settings = 2131951930;
        public static int sync_from_phone = 2131951937;
        public static int today = 2131951942;
        public static int tomorrow = 2131951943;
        public static int value_from_100_to_1_000_000 = 2131951951;
        public static int version_avaiable_please_check_from_zalroria_com_or_play_store = 2131951952;
        public static int yesterday = 2131951959;
        public static int your_app_is_updated = 2131951960;
    }

    public static final class style {
        private style() {
        }

        public static int Splash = 2132017600;
        public static int WearDark = 2132017938;
        public static int WearWhite = 2132017939;
    }
}
