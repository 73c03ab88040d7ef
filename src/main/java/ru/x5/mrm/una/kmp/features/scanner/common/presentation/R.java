package ru.x5.mrm.una.kmp.features.scanner.common.presentation;

public final class R {
  private R() {
  }

  public static final class raw {
    private raw() {
    }

    public static int scanned = 2131886082;
  }
}
