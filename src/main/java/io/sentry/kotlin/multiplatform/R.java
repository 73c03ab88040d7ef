package io.sentry.kotlin.multiplatform;

public final class R {
  private R() {}

  public static final class drawable {
    public static int sentry_edit_text_border = 2131231519;

    public static int sentry_logo_dark = 2131231520;

    public static int sentry_oval_button_ripple_background = 2131231521;

    public static int sentry_user_feedback_button_logo_24 = 2131231522;

    private drawable() {}
  }

  public static final class id {
    public static int sentry_dialog_user_feedback_btn_cancel = 2131362777;

    public static int sentry_dialog_user_feedback_btn_send = 2131362778;

    public static int sentry_dialog_user_feedback_edt_description = 2131362779;

    public static int sentry_dialog_user_feedback_edt_email = 2131362780;

    public static int sentry_dialog_user_feedback_edt_name = 2131362781;

    public static int sentry_dialog_user_feedback_layout = 2131362782;

    public static int sentry_dialog_user_feedback_logo = 2131362783;

    public static int sentry_dialog_user_feedback_title = 2131362784;

    public static int sentry_dialog_user_feedback_txt_description = 2131362785;

    public static int sentry_dialog_user_feedback_txt_email = 2131362786;

    public static int sentry_dialog_user_feedback_txt_name = 2131362787;

    public static int sentry_privacy = 2131362788;

    private id() {}
  }

  public static final class layout {
    public static int sentry_dialog_user_feedback = 2131558634;

    private layout() {}
  }

  public static final class styleable {
    public static int SentryUserFeedbackButton_android_background = 1;

    public static int SentryUserFeedbackButton_android_drawablePadding = 4;

    public static int SentryUserFeedbackButton_android_drawableStart = 6;

    public static int SentryUserFeedbackButton_android_padding = 2;

    public static int SentryUserFeedbackButton_android_text = 3;

    public static int SentryUserFeedbackButton_android_textAllCaps = 5;

    public static int SentryUserFeedbackButton_android_textColor = 0;

    public static int[] SentryUserFeedbackButton = new int[]{
      16842904,
      16842964,
      16842965,
      16843087,
      16843121,
      16843660,
      16843666
    };

    private styleable() {}
  }
}
