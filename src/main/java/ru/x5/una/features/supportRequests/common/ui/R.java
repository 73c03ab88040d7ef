package ru.x5.una.features.supportRequests.common.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() { }

  public static final class string {
    public static int features_supportRequests_common__add_number=0x7f130451;

    public static int features_supportRequests_common__additional_number=0x7f130452;

    public static int features_supportRequests_common__answer_required=0x7f130453;

    public static int features_supportRequests_common__asterisk=0x7f130454;

    public static int features_supportRequests_common__email=0x7f130455;

    public static int features_supportRequests_common__login=0x7f130456;

    public static int features_supportRequests_common__phone_number=0x7f130457;

    public static int features_supportRequests_common__request_status_all=0x7f130458;

    public static int features_supportRequests_common__request_status_assigned=0x7f130459;

    public static int features_supportRequests_common__request_status_closed=0x7f13045a;

    public static int features_supportRequests_common__request_status_done=0x7f13045b;

    public static int features_supportRequests_common__request_status_new=0x7f13045c;

    public static int features_supportRequests_common__request_status_waiting=0x7f13045d;

    public static int features_supportRequests_common__request_status_work_in_progress=0x7f13045e;

    private string() { }
  }
}
