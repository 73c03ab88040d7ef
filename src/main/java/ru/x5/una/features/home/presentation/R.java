package ru.x5.una.features.home.presentation;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int una_icon = 2131231538;

        private drawable() {
        }
    }

    public static final class string {
        public static int features_home__expiration_dates_check_for_marking = 2131952554;
        public static int features_home__marks_statuses_check = 2131952555;
        public static int features_home__need_notification_permissions = 2131952556;
        public static int features_home__personal_device_unavailable = 2131952557;
        public static int features_home__product_check = 2131952558;
        public static int features_home__settings = 2131952559;
        public static int home_v2_main = 0x7f131321;
        public static int home_v2_statistics = 0x7f131322;

        private string() {
        }
    }
}
