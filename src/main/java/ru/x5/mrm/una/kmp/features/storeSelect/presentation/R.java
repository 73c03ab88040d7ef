package ru.x5.mrm.una.kmp.features.storeSelect.presentation;

public final class R {
  private R() {
  }
}
