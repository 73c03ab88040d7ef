package ru.x5.mrm.task.planogram;

/**
 * Wrapper class for all the resources included in the library which is exported to the
 * app.
 *
 * Use this to reference library resources like <code>R.string.some_string</code>.
 */
public final class R {
  private R() {}

  public static final class dimen {
    public static int planogram_item_offset = 2131166483;

    private dimen() {}
  }

  public static final class id {
    public static int barrierForNames = 2131361926;
    public static int barrierForNewValues = 2131361927;
    public static int barrierForOldValues = 2131361928;
    public static int coordinatorLayout = 2131362066;
    public static int filter = 2131362232;
    public static int filterContainer = 2131362233;
    public static int footerView = 2131362259;
    public static int headerNewTv = 2131362285;
    public static int headerOldTv = 2131362286;
    public static int headerPlanogramTv = 2131362287;
    public static int headerView = 2131362289;
    public static int itemsRv = 2131362354;
    public static int nameFaceHeightTv = 2131362476;
    public static int nameFaceWidthTv = 2131362477;
    public static int nameLayoutStyleTv = 2131362478;
    public static int nameMerchGroupTv = 2131362479;
    public static int nameNumberOfItemsTv = 2131362480;
    public static int namePositionNumberTv = 2131362481;
    public static int nameRackNumberTv = 2131362482;
    public static int nameShelfNumberTv = 2131362483;
    public static int newValueFaceHeightTv = 2131362505;
    public static int newValueFaceWidthTv = 2131362506;
    public static int newValueLayoutStyleTv = 2131362507;
    public static int newValueMerchGroupTv = 2131362508;
    public static int newValueNumberOfItemsTv = 2131362509;
    public static int newValuePositionNumberTv = 2131362510;
    public static int newValueRackNumberTv = 2131362511;
    public static int newValueShelfNumberTv = 2131362512;
    public static int oldValueFaceHeightTv = 2131362529;
    public static int oldValueFaceWidthTv = 2131362530;
    public static int oldValueLayoutStyleTv = 2131362531;
    public static int oldValueMerchGroupTv = 2131362532;
    public static int oldValueNumberOfItemsTv = 2131362533;
    public static int oldValuePositionNumberTv = 2131362534;
    public static int oldValueRackNumberTv = 2131362535;
    public static int oldValueShelfNumberTv = 2131362536;
    public static int titleTv = 2131362973;
    public static int toolbar = 2131362981;

    private id() {}
  }

  public static final class layout {
    public static int fragment_check_planogram_bottom_sheet = 2131558521;
    public static int new_planogram_activity = 2131558613;

    private layout() {}
  }
}
