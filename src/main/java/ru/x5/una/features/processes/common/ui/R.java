package ru.x5.una.features.processes.common.ui;

/**
 * Resource class
 */
public final class R {
   private R() {
   }
}
