package ru.x5.una.features.statistics.home;

public final class R {
  private R() {
  }
}
