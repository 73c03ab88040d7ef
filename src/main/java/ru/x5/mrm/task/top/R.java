package ru.x5.mrm.task.top;

public final class R {
    private R() {}

    public static final class dimen {
        public static int button_start_end_padding = 2131165312;
        public static int button_top_bottom_padding = 2131165313;
        public static int button_width = 2131165314;
        public static int name_margin_top = 2131166453;
        public static int not_on_shelf_button_margin_top = 2131166455;
        public static int on_shelf_button_margin_top = 2131166471;
        public static int plu_margin_top = 2131166484;
        public static int question_margin_top = 2131166491;
        private dimen() {}
    }

    public static final class id {
        public static int filter = 2131362232;
        public static int filterContainer = 2131362233;
        public static int footerView = 2131362259;
        public static int headerView = 2131362289;
        public static int itemsRv = 2131362354;
        public static int mainContainer = 2131362391;
        public static int notOnShelfBtn = 2131362521;
        public static int onShelfBtn = 2131362539;
        public static int productNameTv = 2131362641;
        public static int productPluTv = 2131362643;
        public static int productTv = 2131362644;
        public static int questionTv = 2131362672;
        public static int toolbar = 2131362981;
        private id() {}
    }

    public static final class layout {
        public static int product_on_shelf_activity = 2131558626;
        public static int top_activity = 2131558639;
        private layout() {}
    }
}
