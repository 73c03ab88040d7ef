package ru.x5.common.features.infobanner.presentation;

public final class R {
  private R() {}
}
