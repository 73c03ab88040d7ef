package ru.x5.una.features.employees.common.data;

public final class R {
  private R() {}
}
