package ru.x5.common.features.overlayBanner.presentation;

public final class R {
  private R() {}
}
