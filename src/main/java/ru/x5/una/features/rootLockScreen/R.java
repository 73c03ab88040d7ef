package ru.x5.una.features.rootLockScreen;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int root_lock_screen_image_rooted_device = 0x7f080319;
  }

  public static final class string {
    private string() {}

    public static int rootLockScreen__exit_from_una = 0x7f130986;

    public static int rootLockScreen__message = 0x7f130987;

    public static int rootLockScreen__title = 0x7f130988;

    public static int rootLockScreen__top_bar_title = 0x7f130989;
  }
}
