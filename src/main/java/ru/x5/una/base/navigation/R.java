package ru.x5.una.base.navigation;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
