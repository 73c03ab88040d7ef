package ru.x5.reporting.presentation;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
