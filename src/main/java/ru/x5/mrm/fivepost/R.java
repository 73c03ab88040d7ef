package ru.x5.mrm.fivepost;

public final class R {
  private R() {}

    public static final class string {
        public static int go_back = 0x7f131314;
    }
}
