package ru.x5.mrm.una.kmp.features.scanner.presentation;

public final class R {
  private R() {
  }
}
