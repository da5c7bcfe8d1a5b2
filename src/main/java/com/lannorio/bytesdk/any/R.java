package com.lannorio.bytesdk.any;

public final class R {

    public static final class string {

        public static final int app_name = 0x7f010000;
        public static final int hours_ago = 0x7f010001;
        public static final int just_now = 0x7f010002;
        public static final int minutes_ago = 0x7f010003;
    }
}
