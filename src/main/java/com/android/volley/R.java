package com.android.volley;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width = 2131165440;
        public static final int photo_crop_width = 2131165441;
        public static final int photo_preview_size = 2131165442;

        private dimen() {
        }
    }

    public static final class color {
        public static final int photo_crop_dim_color = 2131099782;
        public static final int photo_crop_highlight_color = 2131099783;
        public static final int solid_black = 2131099801;

        private color() {
        }
    }

    public static final class string {
        public static final int auth_failed = 2131755056;
        public static final int generic_error = 2131755067;
        public static final int generic_server_down = 2131755068;
        public static final int generic_server_timeout = 2131755069;
        public static final int no_internet = 2131755084;
        public static final int no_network_connection = 2131755085;
        public static final int parsing_failed = 2131755086;

        private string() {
        }
    }
}
