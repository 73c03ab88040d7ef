package ru.x5.una.features.statistics.happinessIndex.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int features_statistics_happiness_index__loading_error = 2131952684;

    public static int features_statistics_happiness_index__not_enough_data = 2131952685;

    public static int features_statistics_happiness_index__not_enough_data_v2 = 2131952686;

    public static int features_statistics_happiness_index__updated_at = 2131952687;

    public static int features_statistics_happiness_index__widget_title = 2131952688;

    public static int features_statistics_happiness_index__widget_title_v2 = 2131952689;

    public static int features_statistics_happiness_index__yesterday = 2131952690;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int features_happiness_index__happy_face = 2131231144;

    public static int features_happiness_index__moderate_face = 2131231145;

    public static int features_happiness_index__unhappy_face = 2131231146;
  }
}
