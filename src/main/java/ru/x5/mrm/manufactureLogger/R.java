package ru.x5.mrm.manufactureLogger;

/**
 * Wrapper for resources with application-specific ids.
 */
public final class R {
  private R() {}
}
