package ru.x5.mrm.acceptance;

public final class R {

    private R() {}

    public static final class drawable {
        public static int ic_filter_32 = 0x7f081065;
        public static int ic_qr_24 = 0x7f08108e;
        public static int ic_search_24 = 0x7f081098;
        public static int ic_sort_32 = 0x7f08109b;
    }
}
