package ru.x5.mrm.shopEquipment;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int action_item=2131361857;
    public static int category=2131361975;
    public static int categoryTil=2131361978;
    public static int endDate=2131362187;
    public static int endDateTil=2131362188;
    public static int filter_item=2131362236;
    public static int footerView=2131362259;
    public static int itemsRv=2131362354;
    public static int listRv=2131362378;
    public static int mainContainer=2131362391;
    public static int startDate=2131362859;
    public static int startDateTil=2131362860;
    public static int startDateTitle=2131362861;
    public static int status=2131362875;
    public static int statusTil=2131362879;
    public static int toolbar=2131362981;
  }

  public static final class layout {
    private layout() {}

    public static int activity_equipment_detail=2131558440;
    public static int activity_equipment_filter=2131558441;
    public static int activity_equipment_list=2131558442;
    public static int categories_bottom_sheet=2131558479;
    public static int statuses_bottom_sheet=2131558636;
    public static int view_equipment_filter=2131558714;
  }

  public static final class menu {
    private menu() {}

    public static int equipment_detail_menu=2131689477;
    public static int equipment_list_menu=2131689478;
  }
}
