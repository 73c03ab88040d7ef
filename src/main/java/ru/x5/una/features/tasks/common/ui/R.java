package ru.x5.una.features.tasks.common.ui;

public final class R {
  private R() {
  }

  public static final class plurals {
    private plurals() {
    }

    public static int features_tasks_common__active_tasks = 2131820553;
  }

  public static final class string {
    private string() {
    }

    public static int features_tasks_common__before = 2131952784;

    public static int features_tasks_common__day_short = 2131952785;

    public static int features_tasks_common__day_short_m = 2131952786;

    public static int features_tasks_common__hour_short = 2131952799;

    public static int features_tasks_common__hour_short_m = 2131952800;

    public static int features_tasks_common__left = 2131952801;

    public static int features_tasks_common__minute_short_m = 2131952802;

    public static int features_tasks_common__overdue_more = 2131952803;

    public static int features_tasks_common__overdue_state = 2131952804;

    public static int features_tasks_common__overdue_state_female = 2131952805;

    public static int features_tasks_common__priority_critical = 2131952806;

    public static int features_tasks_common__seconds_short_m = 2131952807;

    public static int features_tasks_common__task_counter_with_values = 2131952808;

    public static int features_tasks_common__task_state_completed = 2131952809;

    public static int features_tasks_common__task_state_completed_short = 2131952810;

    public static int features_tasks_common__task_state_in_progress = 2131952811;

    public static int features_tasks_common__task_state_new = 2131952812;

    public static int features_tasks_common__task_state_reopened = 2131952813;
  }
}
