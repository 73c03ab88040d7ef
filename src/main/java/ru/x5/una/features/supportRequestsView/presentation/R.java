package ru.x5.una.features.supportRequestsView.presentation;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int feature_support_requests_view__created_date = 0x7f130379;

    public static int feature_support_requests_view__go_to_wrs_button_title = 0x7f13037a;

    public static int feature_support_requests_view__list_header_title = 0x7f13037b;

    public static int feature_support_requests_view__list_no_items = 0x7f13037c;

    public static int feature_support_requests_view__list_screen_title = 0x7f13037d;

    public static int feature_support_requests_view__request_status_all = 0x7f13037e;

    public static int feature_support_requests_view__request_status_waiting = 0x7f13037f;

    public static int feature_support_requests_view__request_status_work_in_progress = 0x7f130380;

    public static int feature_support_requests_view__sla_date = 0x7f130381;
  }
}
