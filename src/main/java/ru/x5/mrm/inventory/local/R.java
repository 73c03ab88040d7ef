package ru.x5.mrm.inventory.local;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
