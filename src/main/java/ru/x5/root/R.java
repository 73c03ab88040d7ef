package ru.x5.root;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
