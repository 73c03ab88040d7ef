package ru.x5.dalnetra.reporting.presentation;

/**
 * Android resources of the reporting screens (ids pinned in res/values/reporting.xml).
 */
public final class R {
  private R() { }

  public static final class string {
    public static int textfield_categories = 0x7f131f80;

    public static int textfield_brand = 0x7f131f81;

    private string() { }
  }
}
