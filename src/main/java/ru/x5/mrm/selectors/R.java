package ru.x5.mrm.selectors;

public final class R {
    private R() {}

    public static final class id {
        public static int buttonsRv = 2131361964;
        public static int content = 2131362058;
        public static int footer = 2131362256;
        public static int itemsRv = 2131362354;
        public static int searchTiet = 2131362748;
        public static int searchTil = 2131362749;
        public static int titleTv = 2131362973;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_selector_bottom_sheet_v1 = 2131558544;
        public static int fragment_single_choice_bottom_sheet_new = 2131558546;
        public static int fragment_single_choice_bottom_sheet_with_footer_v1 = 2131558548;

        private layout() {
        }
    }
}
