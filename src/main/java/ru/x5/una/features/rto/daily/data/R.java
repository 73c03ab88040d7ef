package ru.x5.una.features.rto.daily.data;

public final class R {
  private R() {}

}
