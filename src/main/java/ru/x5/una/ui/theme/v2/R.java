package ru.x5.una.ui.theme.v2;

public final class R {
  private R() {
  }

  public static final class font {
    public static int nunito_bold = 2131296256;

    public static int roboto_black = 2131296257;

    public static int roboto_black_italic = 2131296258;

    public static int roboto_bold_italic = 2131296259;

    public static int roboto_italic = 2131296260;

    public static int roboto_light = 2131296261;

    public static int roboto_light_italic = 2131296262;

    public static int roboto_medium_italic = 2131296263;

    public static int roboto_thin = 2131296264;

    public static int roboto_thin_italic = 2131296265;

    public static int x5_sans_bold = 2131296266;

    public static int x5_sans_medium = 2131296267;

    public static int x5_sans_regular = 2131296268;

    private font() {
    }
  }
}
