package ru.x5.una.features.processes.personalSales.presentation;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int personsal_sales__cancel = 0x7f130817;

    public static int personsal_sales__delete = 0x7f130818;

    public static int personsal_sales__failed_to_load_sales = 0x7f130819;

    public static int personsal_sales__no_sales_for_today = 0x7f13081a;

    public static int personsal_sales__plu_value = 0x7f13081b;

    public static int personsal_sales__product_not_found_gk = 0x7f13081c;

    public static int personsal_sales__product_will_be_removed_from_sales_list = 0x7f13081d;

    public static int personsal_sales__repeat = 0x7f13081e;

    public static int personsal_sales__scan_product_or_price_tag = 0x7f13081f;

    public static int personsal_sales__title = 0x7f130820;

    public static int personsal_sales__you_sure = 0x7f130821;
  }
}
