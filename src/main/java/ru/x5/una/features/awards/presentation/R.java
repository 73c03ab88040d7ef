package ru.x5.una.features.awards.presentation;

public final class R {

    public static final class drawable {
        public static int award = 2131230859;
        public static int award_shadow = 2131230860;

        private drawable() {
        }
    }

    public static final class string {
        public static int features_awards__awards = 2131952535;
        public static int features_awards__awards_not_loaded = 2131952536;
        public static int features_awards__awards_will_be_here = 2131952537;
        public static int features_awards__failed_to_load_awards = 2131952538;
        public static int features_awards__good = 2131952539;
        public static int features_awards__group_name = 2131952540;
        public static int features_awards__retry = 2131952541;
        public static int features_awards__yours_awards_will_be_here = 2131952542;

        private string() {
        }
    }

    private R() {
    }
}
