package ru.x5.common.features.camera.presentation;

public final class R {
  private R() {}
}
