package ru.x5.una.features.portals.data;

/**
 * Resource class
 */
public final class R {
   private R() {
   }
}
