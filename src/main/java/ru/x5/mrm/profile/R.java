package ru.x5.mrm.profile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static int activity_profile = 2131558457;

        private layout() {
        }
    }

    public static final class id {
        public static int mainContainer = 2131362391;
        public static int logout_item = 2131362385;
        public static int personalDataRv = 2131362588;
        public static int toolbar = 2131362981;

        private id() {
        }
    }

    public static final class menu {
        public static int logout_menu = 2131689482;

        private menu() {
        }
    }
}
