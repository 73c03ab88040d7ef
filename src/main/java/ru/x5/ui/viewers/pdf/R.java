package ru.x5.ui.viewers.pdf;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
