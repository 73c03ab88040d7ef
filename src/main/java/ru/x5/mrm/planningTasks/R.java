package ru.x5.mrm.planningTasks;

public final class R {
  private R() {}

  public static final class dimen {
    public static int details_history_title_padding = 2131165449;
    public static int planning_tasks_month_bottom_padding = 2131166481;
    public static int planning_tasks_month_top_padding = 2131166482;

    private dimen() {}
  }

  public static final class id {
    public static int detailsRv = 2131362135;
    public static int mainContainer = 2131362391;
    public static int separator = 2131362791;
    public static int tabsHeaderTl = 2131362906;
    public static int tabsVp = 2131362908;
    public static int tasksRv = 2131362930;
    public static int toolbar = 2131362981;
    public static int viewPagerSeparator = 2131363027;

    private id() {}
  }

  public static final class layout {
    public static int activity_planning_tasks = 2131558455;
    public static int activity_planning_tasks_details = 2131558456;
    public static int fragment_planning_tasks_list = 2131558540;

    private layout() {}
  }
}
