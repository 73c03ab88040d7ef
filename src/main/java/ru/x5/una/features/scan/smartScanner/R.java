package ru.x5.una.features.scan.smartScanner;

public final class R {
  private R() {
  }
}
