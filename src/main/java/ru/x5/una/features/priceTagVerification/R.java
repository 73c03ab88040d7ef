package ru.x5.una.features.priceTagVerification;

/**
 * Resource class
 */
public final class R {
   private R() {
   }
}
