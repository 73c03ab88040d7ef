package ru.x5.common.features.printV2.priceTags.presentation;

public final class R {
  private R() {}
}
