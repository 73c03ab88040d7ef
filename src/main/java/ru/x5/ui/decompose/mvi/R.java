package ru.x5.ui.decompose.mvi;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
