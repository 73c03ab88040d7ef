package ru.x5.una.providers.logout;

public final class R {
  private R() {}
}
