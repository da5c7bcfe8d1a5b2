package com.ss.android.applog;

public final class R {
    public static final class string {
        public static final int app_name = 2130771968;
        public static final int hours_ago = 2130771969;
        public static final int just_now = 2130771970;
        public static final int minutes_ago = 2130771971;
    }
}
