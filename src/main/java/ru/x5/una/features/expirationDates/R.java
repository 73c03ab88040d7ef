package ru.x5.una.features.expirationDates;

public final class R {
  private R() {}
}
