package ru.x5.taskmanager.root;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
