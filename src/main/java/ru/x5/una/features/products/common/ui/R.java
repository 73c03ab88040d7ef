package ru.x5.una.features.products.common.ui;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int just_plu = 0x7f130604;

    public static int no_photo = 0x7f13078b;

    public static int unit_kg = 0x7f130b8b;

    public static int unit_st = 0x7f130b8e;

    public static int unit_up = 0x7f130b8f;
  }
}
