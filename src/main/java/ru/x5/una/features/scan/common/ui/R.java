package ru.x5.una.features.scan.common.ui;

public final class R {
  private R() {
  }

  public static final class raw {
    public static int scanned = 2131886082;

        private raw() {
    }
  }

  public static final class string {
    public static int features_scan_common_ui__complete_scan = 2131952656;

        public static int features_scan_common_ui__scan_max_in_one = 2131952657;

        public static int features_scan_common_ui__scanned_barcodes = 2131952658;

        private string() {
    }
  }
}
