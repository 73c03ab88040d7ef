package ru.x5.permissions;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
