package ru.x5.mrm.una.kmp.core.utils;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
