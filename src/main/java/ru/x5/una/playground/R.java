package ru.x5.una.playground;

public final class R {
  private R() {}
}
