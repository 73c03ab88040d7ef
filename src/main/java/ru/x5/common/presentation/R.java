package ru.x5.common.presentation;

public final class R {
  private R() {}
}
