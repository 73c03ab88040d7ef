package ru.x5.una.providers.storeInfo;

public final class R {
  private R() {}
}
