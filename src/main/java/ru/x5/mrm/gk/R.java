package ru.x5.mrm.gk;

public final class R {
  private R() {}

  public static final class layout {
    public static int activity_gk_auth = 2131558444;

    private layout() {}
  }

  public static final class id {
    public static int backBtnIv = 2131361921;
    public static int errorGroup = 2131362200;
    public static int errorIv = 2131362201;
    public static int errorTv = 2131362202;
    public static int loginEt = 2131362383;
    public static int loginTil = 2131362384;
    public static int mainContainer = 2131362391;
    public static int passwordEt = 2131362573;
    public static int passwordTil = 2131362574;
    public static int signInBtn = 2131362818;
    public static int signInMessageTv = 2131362819;

    private id() {}
  }
}
