package ru.x5.una.features.statistics.home.data;

public final class R {
  private R() {
  }
}
