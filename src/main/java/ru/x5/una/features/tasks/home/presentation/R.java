package ru.x5.una.features.tasks.home.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int feature_tasks_home__no_available_task_groups = 2131952514;

    public static int feature_tasks_home__screen_title = 2131952515;
  }
}
