package ru.x5.mrm.printPriceTag;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int footerSeparator=0x7f0a01d2;

    public static int footerView=0x7f0a01d3;

    public static int headerSeparator=0x7f0a01f0;

    public static int itemsRv=0x7f0a0232;

    public static int printSettingsIv=0x7f0a0348;

    public static int radioItemListRg=0x7f0a0374;

    public static int titleTv=0x7f0a049d;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_print_settings_bottom_sheet=0x7f0d008d;

    public static int print_attachment_bottom_sheet=0x7f0d00de;

    public static int view_printer_settings_item=0x7f0d0175;
  }

  public static final class string {
    private string() {
    }

    public static int print_price_tag_no_found_mobile_printers=0x7f13088a;

    public static int print_price_tag_no_found_thermo_printers=0x7f13088b;
  }
}
