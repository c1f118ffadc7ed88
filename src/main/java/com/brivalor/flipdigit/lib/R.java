package com.brivalor.flipdigit.lib;

public final class R {
    public static final class anim {
        public static final int flip_point_from_middle = 2131034122;
        public static final int flip_point_to_middle = 2131034123;
    }
    public static final class drawable {
        public static final int digit_0_lower = 2130837747;
        public static final int digit_0_upper = 2130837748;
        public static final int digit_1_lower = 2130837749;
        public static final int digit_1_upper = 2130837750;
        public static final int digit_2_lower = 2130837751;
        public static final int digit_2_upper = 2130837752;
        public static final int digit_3_lower = 2130837753;
        public static final int digit_3_upper = 2130837754;
        public static final int digit_4_lower = 2130837755;
        public static final int digit_4_upper = 2130837756;
        public static final int digit_5_lower = 2130837757;
        public static final int digit_5_upper = 2130837758;
        public static final int digit_6_lower = 2130837759;
        public static final int digit_6_upper = 2130837760;
        public static final int digit_7_lower = 2130837761;
        public static final int digit_7_upper = 2130837762;
        public static final int digit_8_lower = 2130837763;
        public static final int digit_8_upper = 2130837764;
        public static final int digit_9_lower = 2130837765;
        public static final int digit_9_upper = 2130837766;
        public static final int ic_launcher = 2130837841;
    }
    public static final class id {
        public static final int FlipMeterSpinner_image_back_lower = 2131689965;
        public static final int FlipMeterSpinner_image_back_upper = 2131689964;
        public static final int FlipMeterSpinner_image_front_lower = 2131689967;
        public static final int FlipMeterSpinner_image_front_upper = 2131689966;
        public static final int widget_flipmeter_spinner_1 = 2131690004;
        public static final int widget_flipmeter_spinner_10 = 2131690003;
        public static final int widget_flipmeter_spinner_100 = 2131690002;
        public static final int widget_flipmeter_spinner_100k = 2131689999;
        public static final int widget_flipmeter_spinner_10k = 2131690000;
        public static final int widget_flipmeter_spinner_1k = 2131690001;
    }
    public static final class integer {
        public static final int duration_point_flip_animation = 2131492870;
    }
    public static final class layout {
        public static final int view_flipmeter_spinner = 2130968710;
        public static final int widget_flipmeter = 2130968720;
    }
    public static final class string {
        public static final int app_name = 2131230786;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131361796;
        public static final int AppTheme = 2131361921;
    }
}
