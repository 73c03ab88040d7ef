package ru.x5.common.features.employees.presentation;

public final class R {
  private R() {}
}
