package ru.x5.mrm.markdownIndigo;

/**
 * Wrapper for resources with application-specific ids.
 */
public final class R {
  private R() {}

  public static final class id {
    public static int calendar = 2131361966;
    public static int contentContainer = 2131362059;
    public static int coordinatorLayout = 2131362066;
    public static int creationDateTiet = 2131362076;
    public static int creationDateTil = 2131362077;
    public static int footerView = 2131362259;
    public static int itemsRv = 2131362354;
    public static int mainContainer = 2131362391;
    public static int scroll = 2131362737;
    public static int statesCg = 2131362871;
    public static int statusesTv = 2131362882;
    public static int toolbar = 2131362981;

    private id() {}
  }

  public static final class layout {
    public static int activity_markdown_indigo_application_list = 2131558448;
    public static int activity_markdown_indigo_create_application = 2131558449;
    public static int activity_markdown_indigo_edit_application = 2131558450;
    public static int activity_markdown_indigo_filters = 2131558451;
    public static int activity_markdown_indigo_schedule = 2131558452;
    public static int activity_markdown_indigo_state_history = 2131558453;
    public static int activity_markdown_indigo_view_application = 2131558454;
    public static int fragment_list_filter_bottom_sheet = 2131558539;

    private layout() {}
  }
}
