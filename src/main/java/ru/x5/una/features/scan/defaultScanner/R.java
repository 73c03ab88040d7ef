package ru.x5.una.features.scan.defaultScanner;

public final class R {
  private R() {
  }

  public static final class string {
    public static int features_scan_default_scanner__already_scanned = 2131952659;

        public static int features_scan_default_scanner__complete = 2131952660;

        public static int features_scan_default_scanner__it_is_clear = 2131952661;

        public static int features_scan_default_scanner__manual_enter = 2131952662;

        public static int features_scan_default_scanner__scanned = 2131952663;

        public static int features_scan_default_scanner__scanned_barcode_with_invalid_format = 2131952664;

        private string() {
    }
  }
}
