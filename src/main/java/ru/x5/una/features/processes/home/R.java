package ru.x5.una.features.processes.home;

/**
 * Resource class
 */
public final class R {
   private R() {
   }
}
