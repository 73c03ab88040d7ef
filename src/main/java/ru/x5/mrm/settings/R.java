package ru.x5.mrm.settings;

public final class R {

    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int app_version_bottom_margin = 2131165268;
    }

    public static final class id {
        private id() {
        }

        public static int choiceTitleTv = 2131362008;
        public static int descriptionTv = 2131362129;
        public static int employeeGroup = 2131362172;
        public static int employeeListRv = 2131362174;
        public static int employeeNameTv = 2131362176;
        public static int employeePositionTv = 2131362177;
        public static int footerView = 2131362259;
        public static int headerMessage = 2131362284;
        public static int mainContainer = 2131362391;
        public static int photoEditIv = 2131362592;
        public static int photoIv = 2131362594;
        public static int radioItemListRg = 2131362676;
        public static int selectEmployeeBtn = 2131362772;
        public static int settingsCb = 2131362792;
        public static int settingsRv = 2131362793;
        public static int settingsSw = 2131362794;
        public static int titleTv = 2131362973;
        public static int toolbar = 2131362981;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_employees_delegation = 2131558439;
        public static int activity_settings = 2131558465;
        public static int view_delegation_to_employee_item = 2131558688;
        public static int view_reset_setting_item = 2131558793;
        public static int view_select_settings_items = 2131558801;
    }
}
