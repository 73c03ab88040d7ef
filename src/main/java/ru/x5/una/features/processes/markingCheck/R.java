package ru.x5.una.features.processes.markingCheck;

/**
 * Resource class
 */
public final class R {
   private R() {
   }
}
