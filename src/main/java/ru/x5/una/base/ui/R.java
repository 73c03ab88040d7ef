package ru.x5.una.base.ui;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
