package ru.x5.common.features.print.settings.presentation;

public final class R {
  private R() {}
}
