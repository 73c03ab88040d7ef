package ru.x5.sample.presentation;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
