package ru.x5.mrm.markdown;

/**
 * Wrapper for resources with application-specific ids.
 */
public final class R {
  private R() {}

  public static final class string {
    public static int markdown__expiration_date_error_text = 2131953338;
    public static int markdown__expiration_date_label = 2131953339;

    private string() {}
  }
}
