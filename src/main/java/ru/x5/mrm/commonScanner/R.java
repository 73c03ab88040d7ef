package ru.x5.mrm.commonScanner;

/**
 * Resource file to take reference to library module's resources.
 */
public final class R {
  private R() { }
}
