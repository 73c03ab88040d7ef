package ru.x5.una.features.search.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int features_search__all = 2131952676;

    public static int features_search__enter_value_chars_at_least = 2131952677;

    public static int features_search__ive_post_block_message = 2131952678;

    public static int features_search__nothing_found = 2131952679;

    public static int features_search__processes = 2131952680;

    public static int features_search__task_or_process = 2131952681;

    public static int features_search__task_types = 2131952682;

    public static int features_search__tasks = 2131952683;
  }
}
