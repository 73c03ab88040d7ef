package ru.x5.una.providers.loggerInterval;

public final class R {
  private R() {}
}
