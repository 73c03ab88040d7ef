package ru.x5.una.notification;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int notification_green_light = 0x7F06042F;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_notification = 0x7F080242;
  }

  public static final class string {
    private string() {}

    public static int notification_tasks_default_priority_channel_id = 0x7F1307D0;
    public static int notification_tasks_high_priority_channel_id = 0x7F1307D1;
    public static int notification_updates_install = 0x7F1307D2;
  }
}
