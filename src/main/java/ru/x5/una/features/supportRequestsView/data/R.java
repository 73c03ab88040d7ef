package ru.x5.una.features.supportRequestsView.data;

public final class R {
  private R() {}
}
