package ru.x5.common.features.photoCapture.presentation;

public final class R {
  private R() {}
}
