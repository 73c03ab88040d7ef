package ru.x5.privacy;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
