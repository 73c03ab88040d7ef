package ru.x5.una.features.rto.monthly.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int features_rto_monthly__does_not_keep_up_plan = 2131952649;

        public static int features_rto_monthly__loading_error = 2131952650;

        public static int features_rto_monthly__no_data = 2131952651;

        public static int features_rto_monthly__plan = 2131952652;

        public static int features_rto_monthly__prediction = 2131952653;

        public static int features_rto_monthly__rub_symbol_suffix = 2131952654;

        public static int features_rto_monthly__wdiget_title = 2131952655;

        private string() {
    }
  }
}
