package ru.x5.una.features.comments.common.ui;

public final class R {
  private R() {}

  public static final class string {
    public static int features_comments__expert=0x7f13039f;

    private string() {}
  }
}
