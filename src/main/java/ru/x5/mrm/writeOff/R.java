package ru.x5.mrm.writeOff;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int footerView = 2131362259;

    public static int itemsRv = 2131362354;

    public static int listRv = 2131362378;

    public static int mainContainer = 2131362391;

    public static int reasonRg = 2131362679;

    public static int toolbar = 2131362981;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_write_off_filter = 2131558473;

    public static int reason_bottom_sheet = 2131558627;

    public static int write_off_activity = 2131558842;

    public static int write_off_details_activity = 2131558843;
  }
}
