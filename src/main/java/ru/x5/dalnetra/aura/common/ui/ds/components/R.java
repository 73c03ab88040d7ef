package ru.x5.dalnetra.aura.common.ui.ds.components;

/**
 * Utility class to get resources (ids pinned in res/values/aura_ds.xml)
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int ic_fill_cross = 0x7f0810b9;

    public static int ill_informer = 0x7f0810b8;

    private drawable() { }
  }

  public static final class string {
    public static int banner_close_content_description = 0x7f131725;

    private string() { }
  }
}
