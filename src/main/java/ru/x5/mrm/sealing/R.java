package ru.x5.mrm.sealing;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int footer = 2131362256;
        public static int itemsRv = 2131362354;
        public static int toolbar = 2131362981;
    }

    public static final class layout {
        private layout() {}

        public static int activity_seal_control_filter = 2131558463;
        public static int activity_seal_initial_entry = 2131558464;
    }
}
