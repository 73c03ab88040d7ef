package ru.x5.una.features.rto.monthly;

public final class R {
  private R() {
  }
}
