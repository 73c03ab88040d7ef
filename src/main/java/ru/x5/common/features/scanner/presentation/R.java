package ru.x5.common.features.scanner.presentation;

public final class R {
  private R() {}
}
