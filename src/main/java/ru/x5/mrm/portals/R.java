package ru.x5.mrm.portals;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int shape_divider=0x7f080323;
  }

  public static final class id {
    private id() {}

    public static int mainContainer=0x7f0a0257;

    public static int portalsRv=0x7f0a0333;

    public static int toolbar=0x7f0a04a5;

    public static int topSeparatorView=0x7f0a04a9;
  }

  public static final class layout {
    private layout() {}

    public static int portals_activity=0x7f0d00dd;
  }
}
