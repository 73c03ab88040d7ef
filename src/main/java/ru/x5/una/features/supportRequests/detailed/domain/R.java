package ru.x5.una.features.supportRequests.detailed.domain;

public final class R {
  private R() {}
}
