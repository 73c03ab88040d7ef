package ru.x5.mrm.una.kmp.features.scanner.common.domain;

public final class R {
  private R() {
  }
}
