package ru.x5.scan.hardware.base;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
