package ru.x5.common.features.products.presentation;

public final class R {
  private R() {}
}
