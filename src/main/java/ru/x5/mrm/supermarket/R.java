package ru.x5.mrm.supermarket;

public final class R {
    private R() {}

    public static final class dimen {
        public static int active_categories_message_top_margin = 2131165266;
        public static int department_container_min_height = 2131165397;
        public static int general_top_separator_top_margin = 2131165474;
        public static int title_top_margin = 2131166536;

        private dimen() {}
    }

    public static final class id {
        public static int activateShift = 2131361865;
        public static int barrier = 2131361923;
        public static int categoryTitleListTV = 2131361979;
        public static int checkbox = 2131361998;
        public static int contactsRv = 2131362055;
        public static int containerCl = 2131362057;
        public static int countTaskIconIv = 2131362070;
        public static int countTaskTv = 2131362071;
        public static int criticalCountTaskTv = 2131362078;
        public static int departmentListRV = 2131362122;
        public static int departmentListRv = 2131362123;
        public static int editIconIV = 2131362163;
        public static int editShiftIV = 2131362165;
        public static int employeeListRv = 2131362174;
        public static int employeesRv = 2131362180;
        public static int filter = 2131362232;
        public static int filterIb = 2131362234;
        public static int iconIV = 2131362312;
        public static int iconIv = 2131362313;
        public static int include = 2131362323;
        public static int listRv = 2131362378;
        public static int mainContainer = 2131362391;
        public static int nameTv = 2131362484;
        public static int saveFooterView = 2131362718;
        public static int sortTypeTv = 2131362832;
        public static int swipeRefresh = 2131362900;
        public static int tabsHeaderTl = 2131362906;
        public static int tabsTl = 2131362907;
        public static int tabsVp = 2131362908;
        public static int taskListRv = 2131362927;
        public static int titleFilter = 2131362971;
        public static int titleTV = 2131362972;
        public static int titleTv = 2131362973;
        public static int toolbar = 2131362981;

        private id() {}
    }

    public static final class layout {
        public static int activity_department_detail = 2131558436;
        public static int activity_supermarket = 2131558472;
        public static int fragment_department_list = 2131558524;
        public static int fragment_departments_with_counter = 2131558525;
        public static int fragment_departments_with_employees_display = 2131558526;
        public static int fragment_employee_list_section = 2131558528;
        public static int fragment_employees_display = 2131558532;
        public static int fragment_general = 2131558537;
        public static int fragment_task_list_section = 2131558550;
        public static int fragment_tasks_display = 2131558551;
        public static int view_category_item = 2131558662;
        public static int view_department_item = 2131558690;
        public static int view_department_with_counter_item = 2131558692;
        public static int view_department_with_employees_item = 2131558693;
        public static int view_employee_with_departments_card_item = 2131558706;

        private layout() {}
    }
}
