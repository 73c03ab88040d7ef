package ru.x5.common.features.employees.selector.presentation;

public final class R {
  private R() {}
}
