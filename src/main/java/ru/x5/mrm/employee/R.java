package ru.x5.mrm.employee;

public final class R {

    private R() {
    }

    public static final class id {
        public static int toolbar = 2131362981;
        public static int profileRv = 2131362649;
        public static int mainContainer = 2131362391;
        public static int saveFooterView = 2131362718;
        public static int departmentsRv = 2131362125;
        public static int tabsHeaderTl = 2131362906;
        public static int tabsVp = 2131362908;

        private id() {
        }
    }

    public static final class dimen {
        public static int departments_bottom_separator_margin = 2131165399;
        public static int departments_title_bottom_separator_margin = 2131165400;

        private dimen() {
        }
    }

    public static final class layout {
        public static int activity_employee = 2131558437;
        public static int fragment_bind_departments = 2131558517;
        public static int fragment_employee_profile = 2131558529;

        private layout() {
        }
    }
}
