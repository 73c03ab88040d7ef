package ru.x5.una.features.rto.monthly.data;

public final class R {
  private R() {
  }
}
