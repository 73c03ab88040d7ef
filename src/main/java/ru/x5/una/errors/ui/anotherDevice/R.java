package ru.x5.una.errors.ui.anotherDevice;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

  public static final class string {
    public static int another_device__another_device_desription = 0x7f1300c0;

    public static int another_device__another_device_go_to_auth = 0x7f1300c1;

    public static int another_device__another_device_title = 0x7f1300c2;

    public static int another_device__una_title = 0x7f1300c3;

    private string() { }
  }
}
