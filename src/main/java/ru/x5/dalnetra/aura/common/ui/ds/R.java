package ru.x5.dalnetra.aura.common.ui.ds;

/**
 * Utility class to get resources (ids pinned in res/values/aura_ds.xml)
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int halo_ic_smart = 0x7f0810b7;

    public static int worker_line = 0x7f081f90;

    public static int camera_fill = 0x7f081f91;

    private drawable() { }
  }

  public static final class string {
    public static int general_cancel = 0x7f131727;

    public static int general_ok = 0x7f131726;

    private string() { }
  }
}
