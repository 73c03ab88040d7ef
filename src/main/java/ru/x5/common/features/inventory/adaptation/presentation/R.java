package ru.x5.common.features.inventory.adaptation.presentation;

public final class R {
  private R() {}
}
