package ru.x5.una.features.statistics.home.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int features_statistics_home__empty_state_description = 2131952691;

    public static int features_statistics_home__screen_title = 2131952692;
  }
}
