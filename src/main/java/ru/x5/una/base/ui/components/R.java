package ru.x5.una.base.ui.components;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

  public static final class string {
    public static int base_ui_components__cancel = 0x7f13010b;

    public static int base_ui_components__later = 0x7f13010c;

    public static int base_ui_components__ok = 0x7f13010d;

    public static int base_ui_components__refresh = 0x7f13010e;

    public static int base_ui_components__update_app = 0x7f13010f;

    public static int base_ui_components__yor_app_is_outdated_message = 0x7f130110;

    public static int download_application = 0x7f1302a5;

    public static int now_you_have_aura = 0x7f1307d4;

    public static int una_no_longer_available = 0x7f130b89;

    private string() { }
  }
}
