package ru.x5.una.features.supportRequests.detailed;

public final class R {
  private R() {}
}
