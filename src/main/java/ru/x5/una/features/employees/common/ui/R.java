package ru.x5.una.features.employees.common.ui;

public final class R {
  private R() {}

  public static final class drawable {
    public static int avatar_photo=0x7f080088;

    private drawable() {}
  }
}
