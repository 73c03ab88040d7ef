package ru.x5.una.features.supportRequests.comments.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() { }

  public static final class string {
    public static int features_support_request_comments__add_attachment=0x7f130487;

    public static int features_support_request_comments__add_comment=0x7f130488;

    public static int features_support_request_comments__add_from_memory=0x7f130489;

    public static int features_support_request_comments__empty_comments=0x7f13048a;

    public static int features_support_request_comments__file_already_in_list=0x7f13048b;

    public static int features_support_request_comments__file_has_not_been_added=0x7f13048c;

    public static int features_support_request_comments__loading_error=0x7f13048d;

    public static int features_support_request_comments__take_photo=0x7f13048e;

    public static int features_support_request_comments__title=0x7f13048f;

    private string() { }
  }
}
