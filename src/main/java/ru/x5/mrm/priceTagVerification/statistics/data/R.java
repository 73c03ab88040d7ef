package ru.x5.mrm.priceTagVerification.statistics.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
