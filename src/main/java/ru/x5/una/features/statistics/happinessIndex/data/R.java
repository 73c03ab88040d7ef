package ru.x5.una.features.statistics.happinessIndex.data;

public final class R {
  private R() {
  }
}
