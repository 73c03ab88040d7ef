package ru.x5.mrm.promoCalendar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class layout {

        public static int activity_promo_calendar = 2131558458;
        public static int activity_promo_calendar_filter = 2131558459;

        private layout() {
        }
    }

    public static final class id {
        public static int itemsRv = 2131362354;
        public static int toolbar = 2131362981;
        public static int footerView = 2131362259;

        private id() {
        }
    }
}
