package ru.x5.dalnetra.aura.sap.features.writeOff.presentation;

/**
 * Android resources of the write-off screens (ids pinned in res/values/services_powers.xml).
 */
public final class R {
  private R() { }

  public static final class string {
    public static int write_off_status = 0x7f131f00;

    private string() { }
  }
}
