package com.solrarel.clm.clm_android_ninja_base;

public final class R {
    public static final class raw {
        public static final int matrix_config;

        static {
            matrix_config = 2131951621;
        }
    }
    public static final class string {
        public static final int app_name = 2132017255;
    }
}
