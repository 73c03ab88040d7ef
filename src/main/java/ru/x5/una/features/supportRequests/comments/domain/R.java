package ru.x5.una.features.supportRequests.comments.domain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() { }
}
