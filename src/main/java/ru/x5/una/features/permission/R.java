package ru.x5.una.features.permission;

public final class R {
    private R() {
    }

    public static final class string {
        public static int features_permission__app_needs_following_permissions = 2131952582;
        public static int features_permission__bullet = 2131952583;
        public static int features_permission__give_permissions = 2131952584;
        public static int features_permission__go_to_settings = 2131952585;
        public static int features_permission__permission_desc__camera = 2131952586;
        public static int features_permission__permission_desc__storage_external = 2131952587;
        public static int features_permission__permission_desc__unknown = 2131952588;

        private string() {
        }
    }
}
