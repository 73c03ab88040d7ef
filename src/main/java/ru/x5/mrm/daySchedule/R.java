package ru.x5.mrm.daySchedule;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int mainContainer = 0x7f0a0257;

    public static int tabContainer = 0x7f0a0457;

    public static int tabsHeaderTl = 0x7f0a045a;

    public static int tabsVp = 0x7f0a045c;

    public static int toolbar = 0x7f0a04a5;

    public static int itemsRv = 0x7f0a0232;
  }

  public static final class layout {
    private layout() {}

    public static int activity_day_schedule = 0x7f0d0022;

    public static int fragment_day = 0x7f0d007a;
  }
}
