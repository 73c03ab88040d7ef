package ru.x5.ui.capture;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
