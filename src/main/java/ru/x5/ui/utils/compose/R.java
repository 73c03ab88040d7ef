package ru.x5.ui.utils.compose;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
