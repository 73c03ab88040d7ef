package ru.x5.una.features.priceTagVerification.presentation;

/**
 * Resource class
 */
public final class R {
   public static final class string {
      public static int features_priceTagVerification__loading_error = 2131952589;
      public static int features_priceTagVerification__percent = 2131952590;
      public static int features_priceTagVerification__prefix_plu = 2131952591;
      public static int features_priceTagVerification__price_tag_correct = 2131952592;
      public static int features_priceTagVerification__price_tag_wrong = 2131952593;
      public static int features_priceTagVerification__today = 2131952594;
      public static int features_priceTagVerification__widget_title = 2131952595;

      private string() {}
   }

   private R() {
   }
}
