package ru.x5.una.providers.pushNotifications;

public final class R {
  private R() {}
}
