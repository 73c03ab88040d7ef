package ru.x5.ui.share;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

  public static final class xml {
    public static int core_share_paths = 0x7f160002;

    private xml() { }
  }
}
