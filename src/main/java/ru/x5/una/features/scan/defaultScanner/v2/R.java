package ru.x5.una.features.scan.defaultScanner.v2;

public final class R {
  private R() {
  }
}
