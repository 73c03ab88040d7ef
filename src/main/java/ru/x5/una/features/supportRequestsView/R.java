package ru.x5.una.features.supportRequestsView;

public final class R {
  private R() {}
}
