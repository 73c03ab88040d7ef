package ru.x5.mrm.writeOffGk;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }
}
