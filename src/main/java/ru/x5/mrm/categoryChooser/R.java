package ru.x5.mrm.categoryChooser;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int all_chosen_message_top_margin = 0x7f070053;
    public static int title_top_margin = 0x7f070548;
  }

  public static final class id {
    private id() {}

    public static int content = 0x7f0a010a;
    public static int footer = 0x7f0a01d0;
    public static int footerView = 0x7f0a01d3;
    public static int itemsRv = 0x7f0a0232;
    public static int listRv = 0x7f0a024a;
    public static int mainContainer = 0x7f0a0257;
    public static int searchTiet = 0x7f0a03bc;
    public static int searchTil = 0x7f0a03bd;
    public static int selectAllCb = 0x7f0a03d3;
    public static int titleTv = 0x7f0a049d;
    public static int toolbar = 0x7f0a04a5;
  }

  public static final class layout {
    private layout() {}

    public static int activity_category_list = 0x7f0d0020;
    public static int fragment_category_selector_bottom_sheet = 0x7f0d0077;
    public static int fragment_category_selector_v1_bottom_sheet = 0x7f0d0078;
  }
}
