package ru.x5.mrm.createTask;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int department_bottom_margin = 2131165396;
  }

  public static final class id {
    private id() {}

    public static int addImgBtn = 2131361870;
    public static int attachmentsRv = 2131361907;
    public static int attachmentsTitleDivider = 2131361908;
    public static int attachmentsTitleGroup = 2131361909;
    public static int attachmentsTitleTv = 2131361910;
    public static int content = 2131362058;
    public static int content_ll = 2131362061;
    public static int departmentListRV = 2131362122;
    public static int divider = 2131362145;
    public static int employeeListRv = 2131362174;
    public static int footerView = 2131362259;
    public static int iconIv = 2131362313;
    public static int itemsRv = 2131362354;
    public static int mainContainer = 2131362391;
    public static int photoTitleDivider = 2131362596;
    public static int photoTitleGroup = 2131362597;
    public static int photoTitleTv = 2131362598;
    public static int photosRv = 2131362599;
    public static int searchTiet = 2131362748;
    public static int searchTil = 2131362749;
    public static int tabsHeaderTl = 2131362906;
    public static int tabsVp = 2131362908;
    public static int titleTv = 2131362973;
    public static int toolbar = 2131362981;
  }

  public static final class layout {
    private layout() {}

    public static int attachments_bottom_sheet = 2131558474;
    public static int create_task_activity = 2131558491;
    public static int department_selection_activity = 2131558493;
    public static int employee_department_bottom_sheet = 2131558511;
    public static int employee_selection_activity = 2131558512;
    public static int fragment_department_create_task = 2131558523;
    public static int fragment_employees_create_task = 2131558531;
    public static int product_list_bottom_sheet = 2131558625;
    public static int requirements_bottom_sheet = 2131558628;
    public static int view_expose_bottom_sheet_item = 2131558722;
  }
}
