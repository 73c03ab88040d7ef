package ru.x5.una.errors.handler;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
