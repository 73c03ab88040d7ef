package ru.x5.mrm.filterDialog;

public final class R {
  private R() {}

  public static final class layout {
    public static int fragment_filter_dialog = 2131558536;
    public static int view_filter_item = 2131558727;

    private layout() {}
  }

  public static final class id {
    public static int applyBtn = 2131361897;
    public static int cancelBtn = 2131361971;
    public static int checkbox = 2131361998;
    public static int filterListRv = 2131362235;
    public static int iconIV = 2131362312;
    public static int titleTv = 2131362973;

    private id() {}
  }

  public static final class dimen {
    public static int filter_item_offset = 2131165469;

    private dimen() {}
  }
}
