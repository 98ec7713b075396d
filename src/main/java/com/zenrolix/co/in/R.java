package com.zenrolix.co.in;

public final class R {

    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130969396;
        public static int metaButtonBarStyle = 2130969397;

        private attr() {
        }
    }

    public static final class color {
        public static int clr1 = 2131099693;
        public static int clr3 = 2131099694;
        public static int clr_1 = 2131099695;
        public static int clr_2 = 2131099696;
        public static int clr_3 = 2131099697;
        public static int clr_4 = 2131099698;
        public static int colorAccent = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int ic_launcher_background = 2131099760;
        public static int tab_select = 2131100436;

        private color() {
        }
    }

    public static final class drawable {
        public static int a_latest = 2131230760;
        public static int b_tuts = 2131230842;
        public static int bkdd = 2131230843;
        public static int bookmarks = 2131230844;
        public static int cancel = 2131230853;
        public static int dark_bk = 2131230873;
        public static int devs = 2131230879;
        public static int explore = 2131230880;
        public static int fdbk = 2131230881;
        public static int fonts = 2131230882;
        public static int freq = 2131230883;
        public static int gray_place = 2131230886;
        public static int insta = 2131230900;
        public static int large_bk = 2131230901;
        public static int light_bk = 2131230902;
        public static int person_ic = 2131230974;
        public static int priv = 2131230976;
        public static int saved = 2131230977;
        public static int setn = 2131230978;
        public static int tab_indicator = 2131230979;
        public static int terms = 2131230980;
        public static int vers = 2131230984;
        public static int wh_bk = 2131230985;
        public static int yts = 2131230986;

        private drawable() {
        }
    }

    public static final class font {
        public static int ps = 2131296256;
        public static int sarabun_medium = 2131296257;
        public static int space_grotesk_medium = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int adView = 2131361863;
        public static int add_here = 2131361865;
        public static int auth_id = 2131361881;
        public static int blog_id = 2131361892;
        public static int book_id = 2131361893;
        public static int cat_image = 2131361905;
        public static int category_name = 2131361906;
        public static int change_font_layout_id = 2131361915;
        public static int change_txt_id = 2131361916;
        public static int chronometer = 2131361919;
        public static int container = 2131361930;
        public static int delete_me = 2131361949;
        public static int fav_rec = 2131361991;
        public static int font_size_id = 2131362004;
        public static int hm_rec_2 = 2131362020;
        public static int rating = 2131362176;
        public static int save_font_id = 2131362189;
        public static int save_rating = 2131362192;
        public static int seekbar_id = 2131362212;
        public static int settings = 2131362217;
        public static int share = 2131362218;
        public static int summery_txt_id = 2131362258;
        public static int swipe_out2 = 2131362260;
        public static int tabs = 2131362263;
        public static int tip_cvr_id = 2131362294;
        public static int tips_cover_id = 2131362295;
        public static int tips_title_id = 2131362296;
        public static int title_txt_id = 2131362300;
        public static int toolbar = 2131362302;
        public static int viewPager = 2131362320;
        public static int visit_link_id = 2131362329;
        public static int when_hide_id = 2131362331;
        public static int x_con = 2131362339;

        private id() {
        }
    }

    public static final class layout {
        public static int act_v = 2131558428;
        public static int activity_first = 2131558429;
        public static int activity_third = 2131558430;
        public static int content_read_blog = 2131558432;
        public static int fav_card = 2131558450;
        public static int font_layout = 2131558451;
        public static int hm_a_first = 2131558452;
        public static int hm_b_sec = 2131558453;
        public static int main_tips_card = 2131558460;
        public static int rating_page = 2131558538;
        public static int title_and_tag_page = 2131558543;

        private layout() {
        }
    }

    public static final class menu {
        public static int books = 2131689472;
        public static int home = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int app_version = 2131951645;
        public static int default_web_client_id = 2131951676;
        public static int firebase_database_url = 2131951683;
        public static int gcm_defaultSenderId = 2131951684;
        public static int google_api_key = 2131951685;
        public static int google_app_id = 2131951686;
        public static int google_crash_reporting_api_key = 2131951687;
        public static int google_storage_bucket = 2131951688;
        public static int in_url = 2131951691;
        public static int messages_header = 2131951731;
        public static int offline_txt = 2131951795;
        public static int pref_header_about = 2131951801;
        public static int privacy_policy = 2131951803;
        public static int project_id = 2131951804;
        public static int signature_title = 2131951811;
        public static int summary_about = 2131951813;
        public static int summary_faq = 2131951815;
        public static int summary_support = 2131951816;
        public static int title_faq = 2131951817;
        public static int title_send_feedback = 2131951818;
        public static int title_terms = 2131951819;
        public static int title_version = 2131951820;
        public static int url_fb = 2131951821;
        public static int url_g_store = 2131951822;
        public static int url_privacy = 2131951823;
        public static int url_store = 2131951824;
        public static int url_terms = 2131951825;
        public static int yt_url = 2131951828;

        private string() {
        }
    }

    public static final class style {
        public static int MyStyle = 2132017463;
        public static int Theme_LearnAutoCAD = 2132017742;
        public static int Theme_Read_thm = 2132017817;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {2130969396, 2130969397};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int root_preferences = 2132148228;

        private xml() {
        }
    }
}
