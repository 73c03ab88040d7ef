package ru.x5.mrm.localInventoryLogger;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
