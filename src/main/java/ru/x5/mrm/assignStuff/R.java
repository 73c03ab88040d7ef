package ru.x5.mrm.assignStuff;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int status_bottom_separator_margin = 0x7f070532;
  }

  public static final class id {
    private id() {}

    public static int assignFooter = 0x7f0a006d;
    public static int employeesRv = 0x7f0a0184;
    public static int headerView = 0x7f0a01f1;
    public static int mainContainer = 0x7f0a0257;
    public static int toolbar = 0x7f0a04a5;
  }

  public static final class layout {
    private layout() {}

    public static int activity_assign_stuff = 0x7f0d001f;
  }
}
