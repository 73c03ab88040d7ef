package ru.x5.mrm.priceTagVerification.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
