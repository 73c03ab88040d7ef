package ru.x5.mrm.preferences;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
