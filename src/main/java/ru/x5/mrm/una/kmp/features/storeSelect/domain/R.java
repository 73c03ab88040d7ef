package ru.x5.mrm.una.kmp.features.storeSelect.domain;

public final class R {
  private R() {
  }
}
