package ru.x5.common.features.print.priceTag.presentation;

public final class R {
  private R() {}
}
