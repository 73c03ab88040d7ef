package ru.x5.una.features.supportRequests.catalog.presentation;

/**
 * In release library builds, any resources that belong to the library will be
 * "compiled in" (ie, final resources will have real values. For the non-final
 * resources, there will be a private final R class that's used internally.
 * <p/> To retrieve library resources in a release library build, aliasing needs to take place.
 */
public final class R {

    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int features_supportRequests_supportRequestCatalogs__empty_state_icon_size = 2131165460;
        public static int features_supportRequests_supportRequestCatalogs__empty_state_size = 2131165461;
        public static int features_supportRequests_supportRequestCatalogs__error_state_icon_size = 2131165462;
        public static int features_supportRequests_supportRequestCatalogs__error_state_size = 2131165463;
    }

    public static final class string {
        private string() {
        }

        public static int features_supportRequests_catalog__all = 2131952711;
        public static int features_supportRequests_catalog__catalog_loading_error = 2131952712;
        public static int features_supportRequests_catalog__choose_catalog = 2131952713;
        public static int features_supportRequests_catalog__choose_theme = 2131952714;
        public static int features_supportRequests_catalog__create_exploitation_request = 2131952715;
        public static int features_supportRequests_catalog__create_support_request = 2131952716;
        public static int features_supportRequests_catalog__empty = 2131952717;
        public static int features_supportRequests_catalog__find = 2131952718;
        public static int features_supportRequests_catalog__my_support_requests = 2131952719;
        public static int features_supportRequests_catalog__theme_loading_error = 2131952720;
    }

    public static final class drawable {
        public static int una_icon_search = 0x7f0810b2;
    }
}
