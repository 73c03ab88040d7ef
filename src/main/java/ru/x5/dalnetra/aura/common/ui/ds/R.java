package ru.x5.dalnetra.aura.common.ui.ds;

/**
 * Utility class to get resources (ids pinned in res/values/aura_ds.xml)
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int halo_ic_smart = 0x7f080c20;

    private drawable() { }
  }
}
