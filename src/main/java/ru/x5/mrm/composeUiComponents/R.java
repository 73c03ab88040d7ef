package ru.x5.mrm.composeUiComponents;

public final class R {
  private R() {}

  public static final class color {
    public static int compose_accent = 0x7f060086;

    public static int compose_accent_dark = 0x7f060087;

    private color() {}
  }

  public static final class drawable {
    public static int picker_background_dark = 0x7f080312;

    public static int picker_background_light = 0x7f080313;

    public static int picker_button_ripple_dark = 0x7f080314;

    public static int picker_button_ripple_light = 0x7f080315;
    public static int ic_alarm = 0x7f08100d;
    public static int ic_arrow_back_android = 0x7f081013;
    public static int ic_close = 0x7f08103d;
    public static int ic_scan_m = 0x7f081095;
    public static int ic_search = 0x7f081097;

    private drawable() {}
  }

  public static final class id {
    public static int picker_title_text = 0x7f0a0328;

    private id() {}
  }

  public static final class layout {
    public static int picker_title_view = 0x7f0d00dc;

    private layout() {}
  }

  public static final class style {
    public static int ComposeDatePickerDialogStyle_Dark = 0x7f140183;

    public static int ComposeDatePickerDialogStyle_Dark_Calendar = 0x7f140184;

    public static int ComposeDatePickerDialogStyle_Dark_Spinner = 0x7f140185;

    public static int ComposeDatePickerDialogStyle_Light = 0x7f140186;

    public static int ComposeDatePickerDialogStyle_Light_Calendar = 0x7f140187;

    public static int ComposeDatePickerDialogStyle_Light_Spinner = 0x7f140188;

    public static int ComposeTimePickerDialogStyle_Dark = 0x7f140189;

    public static int ComposeTimePickerDialogStyle_Dark_Clock = 0x7f14018a;

    public static int ComposeTimePickerDialogStyle_Dark_Spinner = 0x7f14018b;

    public static int ComposeTimePickerDialogStyle_Light = 0x7f14018c;

    public static int ComposeTimePickerDialogStyle_Light_Clock = 0x7f14018d;

    public static int ComposeTimePickerDialogStyle_Light_Spinner = 0x7f14018e;

    public static int DatePickerStyle_Dark = 0x7f14018f;

    public static int DatePickerStyle_Dark_Calendar = 0x7f140190;

    public static int DatePickerStyle_Dark_Spinner = 0x7f140191;

    public static int DatePickerStyle_Light = 0x7f140192;

    public static int DatePickerStyle_Light_Calendar = 0x7f140193;

    public static int DatePickerStyle_Light_Spinner = 0x7f140194;

    public static int PickerButtonStyle_Dark = 0x7f1401e6;

    public static int PickerButtonStyle_Light = 0x7f1401e7;

    public static int TimePickerStyle_Dark = 0x7f1404ac;

    public static int TimePickerStyle_Dark_Clock = 0x7f1404ad;

    public static int TimePickerStyle_Dark_Spinner = 0x7f1404ae;

    public static int TimePickerStyle_Light = 0x7f1404af;

    public static int TimePickerStyle_Light_Clock = 0x7f1404b0;

    public static int TimePickerStyle_Light_Spinner = 0x7f1404b1;

    private style() {}
  }

  public static final class string {
    public static int online_events_local = 0x7f13147b;
  }
}
