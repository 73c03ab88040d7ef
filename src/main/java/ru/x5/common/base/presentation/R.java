package ru.x5.common.base.presentation;

public final class R {
  private R() {}
}
