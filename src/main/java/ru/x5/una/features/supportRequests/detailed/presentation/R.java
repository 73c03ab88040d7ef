package ru.x5.una.features.supportRequests.detailed.presentation;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int feature_support_requests_detailed__asterisk = 0x7f13035a;

    public static int feature_support_requests_detailed__button_all_comments = 0x7f13035b;

    public static int feature_support_requests_detailed__button_new_comment = 0x7f13035c;

    public static int feature_support_requests_detailed__cancel = 0x7f13035d;

    public static int feature_support_requests_detailed__comment_reason = 0x7f13035e;

    public static int feature_support_requests_detailed__complaint_return_to_work = 0x7f13035f;

    public static int feature_support_requests_detailed__complaint_return_to_work_action = 0x7f130360;

    public static int feature_support_requests_detailed__created_date = 0x7f130361;

    public static int feature_support_requests_detailed__file_already_in_list = 0x7f130362;

    public static int feature_support_requests_detailed__file_has_not_been_added = 0x7f130363;

    public static int feature_support_requests_detailed__label_client = 0x7f130364;

    public static int feature_support_requests_detailed__label_contacts = 0x7f130365;

    public static int feature_support_requests_detailed__label_creator = 0x7f130366;

    public static int feature_support_requests_detailed__label_description = 0x7f130367;

    public static int feature_support_requests_detailed__label_last_comment = 0x7f130368;

    public static int feature_support_requests_detailed__label_loading_error = 0x7f130369;

    public static int feature_support_requests_detailed__label_resolution = 0x7f13036a;

    public static int feature_support_requests_detailed__label_subscribers = 0x7f13036b;

    public static int feature_support_requests_detailed__max_file_size_no_more_than_20_mb = 0x7f13036c;

    public static int feature_support_requests_detailed__no_comments = 0x7f13036d;

    public static int feature_support_requests_detailed__reason_problem_not_solved = 0x7f13036e;

    public static int feature_support_requests_detailed__reason_text_is_not_clear = 0x7f13036f;

    public static int feature_support_requests_detailed__request_status_assigned = 0x7f130370;

    public static int feature_support_requests_detailed__request_status_closed = 0x7f130371;

    public static int feature_support_requests_detailed__request_status_done = 0x7f130372;

    public static int feature_support_requests_detailed__request_status_new = 0x7f130373;

    public static int feature_support_requests_detailed__request_was_reterned_to_work = 0x7f130374;

    public static int feature_support_requests_detailed__screen_title = 0x7f130375;

    public static int feature_support_requests_detailed__select_reason = 0x7f130376;

    public static int feature_support_requests_detailed__send = 0x7f130377;

    public static int feature_support_requests_detailed__sla_date = 0x7f130378;
  }

  public static final class drawable {
    public static int core_ui__ic_24_arrow_left = 0x7f081003;
    public static int core_ui__ic_24_comment = 0x7f081004;
  }
}
