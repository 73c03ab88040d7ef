package ru.x5.una.features.viewer;

public final class R {
  private R() {
  }
}
