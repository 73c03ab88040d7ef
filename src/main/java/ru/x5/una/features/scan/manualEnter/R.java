package ru.x5.una.features.scan.manualEnter;

public final class R {
  private R() {
  }

  public static final class string {
    public static int features_scan_manual_enter__placeholder = 2131952673;

        private string() {
    }
  }
}
