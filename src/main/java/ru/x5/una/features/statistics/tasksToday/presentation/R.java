package ru.x5.una.features.statistics.tasksToday.presentation;

/**
 * In release library builds, any resources that belong to the library will be
 * "compiled in" (ie, final resources will have real values. For the non-final
 * resources, there will be a private final R class that's used internally.
 * <p/> To retrieve library resources in a release library build, aliasing needs to take place.
 */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int features_statistics_tasks_today__check_expiration = 2131952693;
        public static int features_statistics_tasks_today__check_shelf = 2131952694;
        public static int features_statistics_tasks_today__co_tasks = 2131952695;
        public static int features_statistics_tasks_today__done = 2131952696;
        public static int features_statistics_tasks_today__dto_tasks = 2131952697;
        public static int features_statistics_tasks_today__in_work = 2131952698;
        public static int features_statistics_tasks_today__loading_error = 2131952699;
        public static int features_statistics_tasks_today__new_planogram = 2131952700;
        public static int features_statistics_tasks_today__not_started = 2131952701;
        public static int features_statistics_tasks_today__of_tasks = 2131952702;
        public static int features_statistics_tasks_today__tag_update = 2131952703;
        public static int features_statistics_tasks_today__updated_at = 2131952704;
        public static int features_statistics_tasks_today__value_of_total = 2131952705;
        public static int features_statistics_tasks_today__widget_title = 2131952706;
        public static int features_statistics_tasks_today__yesterday = 2131952707;
    }
}
