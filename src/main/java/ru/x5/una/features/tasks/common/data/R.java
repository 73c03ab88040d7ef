package ru.x5.una.features.tasks.common.data;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int features_tasks_common__group_administration_title = 2131952787;

    public static int features_tasks_common__group_alerts_title = 2131952788;

    public static int features_tasks_common__group_all_title = 2131952789;

    public static int features_tasks_common__group_availability_title = 2131952790;

    public static int features_tasks_common__group_dto_title = 2131952791;

    public static int features_tasks_common__group_expiration_dates_title = 2131952792;

    public static int features_tasks_common__group_other_title = 2131952793;

    public static int features_tasks_common__group_planned_title = 2131952794;

    public static int features_tasks_common__group_planograms_title = 2131952795;

    public static int features_tasks_common__group_staff_title = 2131952796;

    public static int features_tasks_common__group_task_manager_gk_title = 2131952797;

    public static int features_tasks_common__group_update_price_tag_title = 2131952798;
  }
}
