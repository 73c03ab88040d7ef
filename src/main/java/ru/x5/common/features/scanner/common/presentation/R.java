package ru.x5.common.features.scanner.common.presentation;

public final class R {
  private R() {}

  public static final class raw {
    public static int scanned = 2131886082;

    private raw() {}
  }
}
