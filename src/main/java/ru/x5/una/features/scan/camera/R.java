package ru.x5.una.features.scan.camera;

public final class R {
  private R() {
  }
}
