package ru.x5.una.providers.environment;

public final class R {
  private R() {}
}
