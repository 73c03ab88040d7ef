package ru.x5.mrm.reassign;

public final class R {
  private R() {}

  public static final class dimen {
    public static int reassign_message_bottom_margin = 2131166493;

    public static int reassign_message_top_margin = 2131166494;

    private dimen() {}
  }

  public static final class id {
    public static int content = 2131362058;

    public static int employeesRv = 2131362180;

    public static int footerView = 2131362259;

    public static int headerView = 2131362289;

    public static int itemsRv = 2131362354;

    public static int mainContainer = 2131362391;

    public static int reassignFooter = 2131362680;

    public static int searchTiet = 2131362748;

    public static int searchTil = 2131362749;

    public static int spacer = 2131362837;

    public static int taskDescriptionTv = 2131362925;

    public static int titleTv = 2131362973;

    public static int toolbar = 2131362981;

    private id() {}
  }

  public static final class layout {
    public static int activity_reassign = 2131558460;

    public static int fragment_employee_reassign_bottom_sheet = 2131558530;

    private layout() {}
  }
}
