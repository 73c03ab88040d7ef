package ru.x5.common.features.categories.selector.presentation;

public final class R {
  private R() {}
}
