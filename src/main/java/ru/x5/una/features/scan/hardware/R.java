package ru.x5.una.features.scan.hardware;

public final class R {
  private R() {
  }

  public static final class string {
    public static int features_scan_hardware__close = 2131952665;

        public static int features_scan_hardware__error_init_failed = 2131952666;

        public static int features_scan_hardware__error_low_battery = 2131952667;

        public static int features_scan_hardware__error_scan_failed = 2131952668;

        public static int features_scan_hardware__error_timeout = 2131952669;

        public static int features_scan_hardware__error_unsupported_format = 2131952670;

        public static int features_scan_hardware__help_instruction_activation = 2131952671;

        public static int features_scan_hardware__help_instruction_scan = 2131952672;

        private string() {
    }
  }
}
