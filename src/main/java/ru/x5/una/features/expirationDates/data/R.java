package ru.x5.una.features.expirationDates.data;

public final class R {
  private R() {}
}
