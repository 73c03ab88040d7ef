package ru.x5.una.features.main.presentation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int features_main__all = 2131952560;
        public static int features_main__create = 2131952561;
        public static int features_main__find = 2131952562;
        public static int features_main__five_post_block_message = 2131952563;
        public static int features_main__load_error = 2131952564;
        public static int features_main__my_upcoming_tasks = 2131952565;
        public static int features_main__no_active_tasks = 2131952566;
        public static int features_main__no_processes_yet = 2131952567;
        public static int features_main__no_tasks_yet = 2131952568;
        public static int features_main__not_on_shift = 2131952569;
        public static int features_main__on_shift = 2131952570;
        public static int features_main__only_statistics = 2131952571;
        public static int features_main__order_in_exploitation = 2131952572;
        public static int features_main__processes = 2131952573;
        public static int features_main__return_old_main = 2131952574;
        public static int features_main__statistics = 2131952575;
        public static int features_main__store_management = 2131952576;
        public static int features_main__tasks = 2131952577;
        public static int features_main__tasks_administration = 2131952578;
        public static int features_main__tasks_for_employees = 2131952579;
        public static int features_main__my_nearest_tasks = 0x7f13124b;
        public static int features_main_store_management = 0x7f13124c;

        private string() {
        }
    }
}
