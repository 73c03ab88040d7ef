package ru.x5.una.features.processes.home.presentation;

/**
 * Resource class
 */
public final class R {
   public static final class string {
      public static int features_processes__failed_to_load_processes_error = 2131952596;
      public static int features_processes__must_be_at_least_one_process_in_primary = 2131952597;
      public static int features_processes_home__add_at_least_one_processes = 2131952624;
      public static int features_processes_home__continue_setting_up = 2131952625;
      public static int features_processes_home__five_post_block_message = 2131952626;
      public static int features_processes_home__flush = 2131952627;
      public static int features_processes_home__leave_without_save = 2131952628;
      public static int features_processes_home__no_available_processes = 2131952629;
      public static int features_processes_home__others = 2131952630;
      public static int features_processes_home__primary = 2131952631;
      public static int features_processes_home__primary_setup = 2131952632;
      public static int features_processes_home__retry = 2131952633;
      public static int features_processes_home__save = 2131952634;
      public static int features_processes_home__screen_title = 2131952635;
      public static int features_processes_home__v2_screen_title = 2131952636;
      public static int features_processes_home__you_want_to_save_all_changes = 2131952637;
      public static int you_reached_max_count_of_primary_processes = 2131954683;

      private string() {}
   }

   private R() {
   }
}
