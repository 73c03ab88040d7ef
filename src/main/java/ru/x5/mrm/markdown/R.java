package ru.x5.mrm.markdown;

/**
 * Wrapper for resources with application-specific ids.
 */
public final class R {
  private R() {}

  public static final class string {
    public static int markdown__expiration_date_error_text = 2131953338;
    public static int markdown__expiration_date_label = 2131953339;
    public static int create_in_gk = 0x7f131183;
    public static int create_markdown = 0x7f131186;
    public static int scan_barcode = 0x7f13160f;

    private string() {}
  }

  public static final class drawable {
    public static int ic_arrow_left = 0x7f081018;
  }
}
