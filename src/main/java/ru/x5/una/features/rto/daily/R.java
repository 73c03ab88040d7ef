package ru.x5.una.features.rto.daily;

public final class R {
  private R() {}

}
