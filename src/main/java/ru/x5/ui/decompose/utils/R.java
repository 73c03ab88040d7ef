package ru.x5.ui.decompose.utils;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
