package com.ixletro;

/**
 * Android resource identifiers
 *
 */
public final class R {
    private R(){

    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f010000;
        public static final int ic_launcher1 = 0x7f010001;
        public static final int ic_launcher_backup = 0x7f010002;

        private drawable(){

        }
    }
    public static final class string {
        public static final int app_name = 0x7f020000;

        private string(){

        }
    }
    public static final class style{
        public static final int GdxTheme = 0x7f030000;

        private style(){

        }
    }
}
