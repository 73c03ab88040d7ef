package ru.x5.common.features.unavailable.presentation;

public final class R {
  private R() {}
}
