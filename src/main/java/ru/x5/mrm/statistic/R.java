package ru.x5.mrm.statistic;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int activity_statistic = 2131558466;
        public static int activity_statistic_check_expiration = 2131558467;
        public static int activity_statistic_check_shelf = 2131558468;
        public static int activity_statistic_detail = 2131558469;
        public static int activity_statistic_detail_check_exp = 2131558470;
        public static int activity_statistic_price_tag = 2131558471;
        public static int fragment_statistic_filter_bottom_sheet = 2131558549;
        public static int view_statistic_detail_filter_item = 2131558817;

        private layout() {
        }
    }

    public static final class id {
        public static int barrier = 2131361923;
        public static int dateContainer = 2131362091;
        public static int dateTv = 2131362106;
        public static int firstFilterCv = 2131362239;
        public static int firstIconIv = 2131362240;
        public static int firstTitleTv = 2131362244;
        public static int footerView = 2131362259;
        public static int listRv = 2131362378;
        public static int mainContainer = 2131362391;
        public static int secondFilterCv = 2131362763;
        public static int secondIconIv = 2131362764;
        public static int secondTitleTv = 2131362767;
        public static int thirdFilterCv = 2131362952;
        public static int thirdIconIv = 2131362953;
        public static int thirdTitleTv = 2131362954;
        public static int title = 2131362966;
        public static int toolbar = 2131362981;

        private id() {
        }
    }
}
