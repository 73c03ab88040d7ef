package ru.x5.mrm.inventory.full.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
