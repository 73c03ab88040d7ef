package ru.x5.mrm.layout;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int footer = 0x7f0a01d0;
    public static int itemsRv = 0x7f0a0232;
    public static int toolbar = 0x7f0a04a5;
  }

  public static final class layout {
    private layout() {}

    public static int activity_layout = 0x7f0d002e;
    public static int activity_layout_filter = 0x7f0d002f;
  }
}
