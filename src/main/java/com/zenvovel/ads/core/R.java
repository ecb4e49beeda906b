package com.zenvovel.ads.core;

public final class R {
    private R() { }

    public static final class attr {
        public static int adSize = 2130968617;
        public static int adUnitId = 2130968619;
        public static int autoRefreshTime = 2130968652;
        private attr() { }
    }

    public static final class color {
        public static int zenvovel_consent_button_deny = 2131100685;
        public static int zenvovel_consent_button_grant = 2131100686;
        public static int zenvovel_round_button_text = 2131100687;
        public static int zenvovel_transparent_background = 2131100688;
        private color() { }
    }

    public static final class dimen {
        public static int zenvovel_fullscreen_close_button_padding = 2131166326;
        private dimen() { }
    }

    public static final class drawable {
        public static int zenvovel_arrow_right = 2131231578;
        public static int zenvovel_button_close = 2131231579;
        public static int zenvovel_button_close_focused = 2131231580;
        public static int zenvovel_button_close_normal = 2131231581;
        public static int zenvovel_button_time = 2131231582;
        public static int zenvovel_selector_transparent = 2131231583;
        public static int zenvovel_watermark = 2131231584;
        private drawable() { }
    }

    public static final class id {
        public static int adFrame = 2131361866;
        public static int adView = 2131361867;
        public static int buttonClose = 2131361953;
        public static int buttonImage = 2131361954;
        public static int buttonTime = 2131361956;
        public static int imageArrow = 2131362243;
        public static int imageIcon = 2131362244;
        public static int progressBar = 2131362548;
        public static int textName = 2131362726;
        private id() { }
    }

    public static final class layout {
        public static int zenvovel_activity_app_open = 2131558633;
        public static int zenvovel_activity_fullscreen = 2131558634;
        public static int zenvovel_activity_rewarded = 2131558635;
        private layout() { }
    }

    public static final class style {
        public static int Theme_Zenvovel_AppOpen = 2131952416;
        public static int Theme_Zenvovel_Base_Api27_AppOpen = 2131952417;
        public static int Theme_Zenvovel_Base_Api27_Interstitial = 2131952418;
        public static int Theme_Zenvovel_Base_Api27_Rewarded = 2131952419;
        public static int Theme_Zenvovel_Base_Api30_AppOpen = 2131952420;
        public static int Theme_Zenvovel_Base_Api30_Interstitial = 2131952421;
        public static int Theme_Zenvovel_Base_Api30_Rewarded = 2131952422;
        public static int Theme_Zenvovel_Base_AppOpen = 2131952423;
        public static int Theme_Zenvovel_Base_Interstitial = 2131952424;
        public static int Theme_Zenvovel_Base_Rewarded = 2131952425;
        public static int Theme_Zenvovel_Interstitial = 2131952426;
        public static int Theme_Zenvovel_Rewarded = 2131952427;
        private style() { }
    }

    public static final class styleable {
        public static int[] AdView = {2130968617, 2130968619, 2130968652};
        public static int AdView_adSize;
        public static int AdView_adUnitId = 1;
        public static int AdView_autoRefreshTime = 2;

        private styleable() { }
    }
}
