package ru.x5.una.features.processes.common.data;

/**
 * Resource class
 */
public final class R {
   public static final class string {
      public static int features_processes_common__acceptance = 2131952598;
      public static int features_processes_common__acts_disagreement = 2131952599;
      public static int features_processes_common__basket_expiration_products_shelf = 2131952600;
      public static int features_processes_common__basket_products = 2131952601;
      public static int features_processes_common__expiration_dates_calculator = 2131952602;
      public static int features_processes_common__five_post = 2131952603;
      public static int features_processes_common__inner_marking = 2131952604;
      public static int features_processes_common__inventory = 2131952605;
      public static int features_processes_common__main_cash_box = 2131952606;
      public static int features_processes_common__manage_rc = 2131952607;
      public static int features_processes_common__manufacture = 2131952608;
      public static int features_processes_common__markdown = 2131952609;
      public static int features_processes_common__markdown_indigo = 2131952610;
      public static int features_processes_common__pallet_sorting = 2131952611;
      public static int features_processes_common__personal_sales = 2131952612;
      public static int features_processes_common__planogram_list = 2131952613;
      public static int features_processes_common__post_products = 2131952614;
      public static int features_processes_common__post_rc = 2131952615;
      public static int features_processes_common__price_tags_verification = 2131952616;
      public static int features_processes_common__promo_list = 2131952617;
      public static int features_processes_common__quality_hour = 2131952618;
      public static int features_processes_common__return_and_relocation = 2131952619;
      public static int features_processes_common__seal_control = 2131952620;
      public static int features_processes_common__shop_equipment_registry = 2131952621;
      public static int features_processes_common__write_off = 2131952622;
      public static int features_processes_common__write_off_mrm = 2131952623;

      private string() {}
   }

   private R() {
   }
}
