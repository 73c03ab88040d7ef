package ru.x5.common.features.departments.presentation;

public final class R {
  private R() {}
}
