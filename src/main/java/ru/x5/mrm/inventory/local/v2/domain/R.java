package ru.x5.mrm.inventory.local.v2.domain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
