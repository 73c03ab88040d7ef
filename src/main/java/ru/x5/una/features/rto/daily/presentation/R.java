package ru.x5.una.features.rto.daily.presentation;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int features_rto_daily__from = 0x7f1303fe;

    public static int features_rto_daily__loading_error = 0x7f1303ff;

    public static int features_rto_daily__million = 0x7f130400;

    public static int features_rto_daily__no_data = 0x7f130401;

    public static int features_rto_daily__no_rto_plan = 0x7f130402;

    public static int features_rto_daily__rub_symbol_suffix = 0x7f130403;

    public static int features_rto_daily__thousand = 0x7f130404;

    public static int features_rto_daily__update_at_date = 0x7f130405;

    public static int features_rto_daily__widget_title = 0x7f130406;

    public static int features_rto_daily__widget_title_v2 = 0x7f130407;

    public static int features_rto_daily__yesterday = 0x7f130408;
  }
}
