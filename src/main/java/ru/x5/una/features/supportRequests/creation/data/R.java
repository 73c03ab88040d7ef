package ru.x5.una.features.supportRequests.creation.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() { }
}
