package ru.x5.mrm.schedule;

public final class R {
    private R() {
    }

    public static final class id {
        public static int guideline3 = 2131362282;
        public static int monthName = 2131362439;
        public static int scheduleCalendar = 2131362727;
        public static int scheduleDash = 2131362728;
        public static int scheduleDay = 2131362729;
        public static int scheduleEndHours = 2131362730;
        public static int scheduleStartHours = 2131362731;
        public static int scheduleTimeContainer = 2131362732;
        public static int scheduleVacation = 2131362733;
        public static int scheduleVacationImg = 2131362734;
        public static int scheduleVacationValue = 2131362735;
        public static int tabsHeaderTl = 2131362906;
        public static int tabsVp = 2131362908;
        public static int toolbar = 2131362981;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_schedule = 2131558462;
        public static int fragment_schedule_month = 2131558543;
        public static int schedule_day_layout = 2131558629;
        public static int schedule_month_header_layout = 2131558630;

        private layout() {
        }
    }
}
