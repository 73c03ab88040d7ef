package ru.x5.una.features.auth.keycloak.presentation;

public final class R {

    public static final class string {
        public static int features_auth_keycloak__auth_error_title = 2131952520;
        public static int features_auth_keycloak__auth_screen_error_title = 2131952521;
        public static int features_auth_keycloak__auth_title = 2131952522;
        public static int features_auth_keycloak__configuration_error_title = 2131952523;
        public static int features_auth_keycloak__env_backend = 2131952524;
        public static int features_auth_keycloak__env_backend_preprod = 2131952525;
        public static int features_auth_keycloak__env_backend_prod = 2131952526;
        public static int features_auth_keycloak__env_backend_test = 2131952527;
        public static int features_auth_keycloak__env_go_to_auth = 2131952528;
        public static int features_auth_keycloak__env_keycloak = 2131952529;
        public static int features_auth_keycloak__env_keycloak_prod = 2131952530;
        public static int features_auth_keycloak__env_keycloak_stage = 2131952531;
        public static int features_auth_keycloak__env_subtitle = 2131952532;
        public static int features_auth_keycloak__env_una_debug_title = 2131952533;
        public static int features_auth_keycloak__retry = 2131952534;

        private string() {
        }
    }

    private R() {
    }
}
