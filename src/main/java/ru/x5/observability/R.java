package ru.x5.observability;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
