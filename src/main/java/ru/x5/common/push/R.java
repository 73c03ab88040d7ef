package ru.x5.common.push;

public final class R {
  private R() {}

  public static final class color {
    public static int push_background = 2131100734;

    private color() {}
  }

  public static final class drawable {
    public static int ic_push = 2131231326;

    private drawable() {}
  }

  public static final class string {
    public static int channel_description = 2131951960;

    public static int channel_name = 2131951961;

    private string() {}
  }
}
