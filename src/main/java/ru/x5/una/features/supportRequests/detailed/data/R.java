package ru.x5.una.features.supportRequests.detailed.data;

public final class R {
  private R() {}
}
