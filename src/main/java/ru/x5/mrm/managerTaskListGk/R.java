package ru.x5.mrm.managerTaskListGk;

/**
 * Wrapper for resources with application-specific ids.
 */
public final class R {
  private R() {}
}
