package ru.x5.una.features.statistics.happinessIndex;

public final class R {
  private R() {
  }
}
