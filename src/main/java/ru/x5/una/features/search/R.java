package ru.x5.una.features.search;

public final class R {
  private R() {
  }
}
