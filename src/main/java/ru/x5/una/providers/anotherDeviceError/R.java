package ru.x5.una.providers.anotherDeviceError;

public final class R {
  private R() {}
}
