package ru.x5.una.features.departments.common.ui;

public final class R {
  private R() {}
}
