package ru.x5.common.features.departments.selector.presentation;

public final class R {
  private R() {}
}
