package org.matomo.sdk;

public final class R {
  private R() {}

  public static final class id {
    public static int view_tree_lifecycle_owner = 2131363033;

    private id() {}
  }

  public static final class string {
    public static int app_name = 2131951814;

    public static int clear_log = 2131952088;

    public static int live = 2131953194;

    public static int log_send_no_app = 2131953216;

    public static int placeholder = 2131953708;

    public static int share = 2131954253;

    private string() {}
  }

  public static final class xml {
    public static int provider_paths = 2132148238;

    private xml() {}
  }
}
