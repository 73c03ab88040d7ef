package ru.x5.una.errors.ui.unsupportedAppVersion;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

  public static final class string {
    public static int updateApp__download_application = 0x7f130ba1;

    public static int updateApp__later = 0x7f130ba2;

    public static int updateApp__now_you_have_aura = 0x7f130ba3;

    public static int updateApp__una_no_longer_available = 0x7f130ba4;

    public static int updateApp__update = 0x7f130ba5;

    public static int updateApp__update_app = 0x7f130ba6;

    public static int updateApp__yor_app_is_outdated_message = 0x7f130ba7;

    private string() { }
  }
}
