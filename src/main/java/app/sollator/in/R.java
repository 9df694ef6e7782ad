package app.sollator.in;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int background = 2131099677;
        public static int black = 2131099683;
        public static int colorAccent = 2131099697;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;
        public static int danger = 2131099711;
        public static int divider = 2131099754;
        public static int drawerBackground = 2131099755;
        public static int progressBlue = 2131099851;
        public static int success = 2131099859;
        public static int textPrimary = 2131099868;
        public static int textSecondary = 2131099869;
        public static int warning = 2131099872;
        public static int white = 2131099873;
    }
    public static final class drawable {
        private drawable() {}
        public static int drawer_bg = 2131230848;
        public static int ic_launcher_background = 2131230853;
        public static int ic_launcher_foreground = 2131230854;
        public static int logo = 2131230859;
        public static int progress_bar = 2131230889;
        public static int splash_bg = 2131230890;
    }
    public static final class id {
        private id() {}
        public static int appName = 2131296332;
        public static int btnChannel = 2131296346;
        public static int btnContinue = 2131296347;
        public static int btnDisable = 2131296348;
        public static int btnInstall = 2131296349;
        public static int btnLater = 2131296350;
        public static int btnSave = 2131296351;
        public static int btnTelegram = 2131296352;
        public static int btnTerms = 2131296353;
        public static int btnUpdate = 2131296354;
        public static int btnWhatsapp = 2131296355;
        public static int cbFingerprint = 2131296359;
        public static int cbPassword = 2131296360;
        public static int cbPin = 2131296361;
        public static int drawerIcon = 2131296413;
        public static int drawerLayout = 2131296414;
        public static int drawerTitle = 2131296415;
        public static int etPassword = 2131296424;
        public static int etPin = 2131296425;
        public static int footer = 2131296442;
        public static int imgLogo = 2131296464;
        public static int logo = 2131296481;
        public static int nav_about = 2131296515;
        public static int nav_channel = 2131296516;
        public static int nav_exit = 2131296517;
        public static int nav_home = 2131296518;
        public static int nav_security = 2131296519;
        public static int nav_share = 2131296520;
        public static int nav_telegram_support = 2131296521;
        public static int nav_update = 2131296522;
        public static int nav_whatsapp_support = 2131296523;
        public static int navigationView = 2131296524;
        public static int offlineIcon = 2131296534;
        public static int progress = 2131296551;
        public static int progressBar = 2131296552;
        public static int retry = 2131296558;
        public static int swipe = 2131296618;
        public static int tagline = 2131296628;
        public static int tvChangelog = 2131296663;
        public static int tvMessage = 2131296664;
        public static int tvPercent = 2131296665;
        public static int tvStatus = 2131296666;
        public static int tvTitle = 2131296667;
        public static int tvVersion = 2131296668;
        public static int txtAppName = 2131296669;
        public static int txtFounder = 2131296670;
        public static int txtTagline = 2131296671;
        public static int version = 2131296677;
        public static int webview = 2131296681;
    }
    public static final class layout {
        private layout() {}
        public static int activity_about = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_offline = 2131492894;
        public static int activity_password_lock = 2131492895;
        public static int activity_pin_lock = 2131492896;
        public static int activity_security = 2131492897;
        public static int activity_splash = 2131492898;
        public static int activity_update = 2131492899;
        public static int drawer_item = 2131492916;
        public static int nav_header = 2131492946;
        public static int update_dialog = 2131492971;
    }
    public static final class menu {
        private menu() {}
        public static int drawer_menu = 2131558400;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }
    public static final class string {
        private string() {}
        public static int about_us = 2131820571;
        public static int apk_update_url = 2131820572;
        public static int app_name = 2131820573;
        public static int app_version = 2131820574;
        public static int check_connection = 2131820580;
        public static int exit = 2131820604;
        public static int founder_name = 2131820616;
        public static int gcm_defaultSenderId = 2131820617;
        public static int google_api_key = 2131820621;
        public static int google_app_id = 2131820622;
        public static int google_crash_reporting_api_key = 2131820623;
        public static int google_storage_bucket = 2131820624;
        public static int later = 2131820628;
        public static int loading = 2131820629;
        public static int made_by = 2131820630;
        public static int no_internet = 2131820668;
        public static int project_id = 2131820674;
        public static int retry = 2131820675;
        public static int security = 2131820677;
        public static int share_app = 2131820678;
        public static int tagline = 2131820680;
        public static int telegram_channel = 2131820681;
        public static int telegram_support = 2131820682;
        public static int terms_url = 2131820683;
        public static int update_now = 2131820684;
        public static int website_domain = 2131820685;
        public static int website_url = 2131820686;
        public static int whatsapp_support = 2131820687;
    }
    public static final class style {
        private style() {}
        public static int AppTheme = 2131886088;
        public static int HeadingText = 2131886309;
        public static int PrimaryButton = 2131886334;
        public static int SplashTheme = 2131886373;
    }
    public static final class xml {
        private xml() {}
        public static int file_paths = 2132017152;
        public static int network_security_config = 2132017153;
    }
}
