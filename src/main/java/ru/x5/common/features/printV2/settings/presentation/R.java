package ru.x5.common.features.printV2.settings.presentation;

public final class R {
  private R() {}
}
