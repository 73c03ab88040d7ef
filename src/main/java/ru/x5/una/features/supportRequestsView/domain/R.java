package ru.x5.una.features.supportRequestsView.domain;

public final class R {
  private R() {}
}
