package ru.x5.una.features.scan.smartScanner.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int features_scan_smart_scanner__manual_enter = 2131952674;

    public static int features_scan_smart_scanner__scan_barcode_mark_or_price_tag = 2131952675;
  }
}
