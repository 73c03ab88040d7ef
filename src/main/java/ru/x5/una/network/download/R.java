package ru.x5.una.network.download;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int download_file = 2131952294;
  }
}
