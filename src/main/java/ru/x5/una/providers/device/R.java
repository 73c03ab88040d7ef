package ru.x5.una.providers.device;

public final class R {
  private R() {}
}
