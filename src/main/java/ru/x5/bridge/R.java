package ru.x5.bridge;

public final class R {
  private R() {}

  public static final class xml {
    public static int filepaths = 2132148228;

    private xml() {}
  }
}
